// Stand-in for B4A's runtime class Regex (anywheresoftware.b4a.keywords.Regex), on java.util.regex.
package anywheresoftware.b4a.keywords;

public class Regex {
    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.matcher = java.util.regex.Pattern.compile(pattern).matcher(text);
        return m;
    }

    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }

    public static class MatcherWrapper {
        java.util.regex.Matcher matcher;

        public boolean Find() {
            return matcher.find();
        }

        public int GetStart(int group) {
            return matcher.start(group);
        }

        public int GetEnd(int group) {
            return matcher.end(group);
        }

        public String Group(int group) {
            return matcher.group(group);
        }

        public String getMatch() {
            return matcher.group();
        }
    }
}
