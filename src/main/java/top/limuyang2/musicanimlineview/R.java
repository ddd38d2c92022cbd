package top.limuyang2.musicanimlineview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int animDuration = 2130968630;
        public static final int isAutoPlay = 2130969279;
        public static final int line_color = 2130969432;
        public static final int line_width = 2130969434;

        private attr() {}
    }

    public static final class styleable {
        public static final int[] MusicAnimLineView = {2130968630, 2130969279, 2130969432, 2130969434};
        public static final int MusicAnimLineView_animDuration = 0;
        public static final int MusicAnimLineView_isAutoPlay = 1;
        public static final int MusicAnimLineView_line_color = 2;
        public static final int MusicAnimLineView_line_width = 3;

        private styleable() {}
    }
}
