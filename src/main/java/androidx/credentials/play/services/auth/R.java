package androidx.credentials.play.services.auth;

public final class R {

  private R() {
  }

  public static final class style {

    public static int Theme_Hidden;

    static {
      Theme_Hidden = 2132083369;
    }

    private style() {
    }
  }
}
