/*
 * Stand-in for Java 21's java.lang.MatchException, which Android's own runtime has and the Java 17 that runs the
 * tests lacks. The Places library's classes name it (thrown by its pattern switches when no case matches), so
 * they fail to load without it. The build compiles this file into target/jdk-patch, and the tests and the launcher
 * add it to java.base with --patch-module.
 */
package java.lang;

public final class MatchException extends RuntimeException {
    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
