package androidx.recyclerview;

public final class R {

  private R() {
  }

  public static final class attr {

    public static int fastScrollEnabled;

    public static int fastScrollHorizontalThumbDrawable;

    public static int fastScrollHorizontalTrackDrawable;

    public static int fastScrollVerticalThumbDrawable;

    public static int fastScrollVerticalTrackDrawable;

    public static int layoutManager;

    public static int recyclerViewStyle;

    public static int reverseLayout;

    public static int spanCount;

    public static int stackFromEnd;

    static {
      fastScrollEnabled = 2130969150;
      fastScrollHorizontalThumbDrawable = 2130969151;
      fastScrollHorizontalTrackDrawable = 2130969152;
      fastScrollVerticalThumbDrawable = 2130969153;
      fastScrollVerticalTrackDrawable = 2130969154;
      layoutManager = 2130969334;
      recyclerViewStyle = 2130969675;
      reverseLayout = 2130969682;
      spanCount = 2130969761;
      stackFromEnd = 2130969779;
    }

    private attr() {
    }
  }

  public static final class dimen {

    public static int fastscroll_default_thickness;

    public static int fastscroll_margin;

    public static int fastscroll_minimum_range;

    public static int item_touch_helper_max_drag_scroll_per_frame;

    public static int item_touch_helper_swipe_escape_max_velocity;

    public static int item_touch_helper_swipe_escape_velocity;

    static {
      fastscroll_default_thickness = 2131166131;
      fastscroll_margin = 2131166132;
      fastscroll_minimum_range = 2131166133;
      item_touch_helper_max_drag_scroll_per_frame = 2131166141;
      item_touch_helper_swipe_escape_max_velocity = 2131166142;
      item_touch_helper_swipe_escape_velocity = 2131166143;
    }

    private dimen() {
    }
  }

  public static final class id {

    public static int item_touch_helper_previous_elevation;

    static {
      item_touch_helper_previous_elevation = 2131362319;
    }

    private id() {
    }
  }

  public static final class styleable {

    public static int[] RecyclerView;

    public static int RecyclerView_android_clipToPadding;

    public static int RecyclerView_android_descendantFocusability;

    public static int RecyclerView_android_orientation;

    public static int RecyclerView_fastScrollEnabled;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable;

    public static int RecyclerView_fastScrollVerticalThumbDrawable;

    public static int RecyclerView_fastScrollVerticalTrackDrawable;

    public static int RecyclerView_layoutManager;

    public static int RecyclerView_reverseLayout;

    public static int RecyclerView_spanCount;

    public static int RecyclerView_stackFromEnd;

    static {
      int[] recyclerview = new int[12];

      recyclerview[0] = 16842948;
      recyclerview[1] = 16842987;
      recyclerview[2] = 16842993;
      recyclerview[3] = 2130969150;
      recyclerview[4] = 2130969151;
      recyclerview[5] = 2130969152;
      recyclerview[6] = 2130969153;
      recyclerview[7] = 2130969154;
      recyclerview[8] = 2130969334;
      recyclerview[9] = 2130969682;
      recyclerview[10] = 2130969761;
      recyclerview[11] = 2130969779;
      styleable.RecyclerView = recyclerview;
      styleable.RecyclerView_android_clipToPadding = 1;
      styleable.RecyclerView_android_descendantFocusability = 2;
      styleable.RecyclerView_android_orientation = 0;
      styleable.RecyclerView_fastScrollEnabled = 3;
      styleable.RecyclerView_fastScrollHorizontalThumbDrawable = 4;
      styleable.RecyclerView_fastScrollHorizontalTrackDrawable = 5;
      styleable.RecyclerView_fastScrollVerticalThumbDrawable = 6;
      styleable.RecyclerView_fastScrollVerticalTrackDrawable = 7;
      styleable.RecyclerView_layoutManager = 8;
      styleable.RecyclerView_reverseLayout = 9;
      styleable.RecyclerView_spanCount = 10;
      styleable.RecyclerView_stackFromEnd = 11;
    }

    private styleable() {
    }
  }
}
