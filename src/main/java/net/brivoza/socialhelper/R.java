package net.brivoza.socialhelper;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f12003a;
        public static final int social_cancel = 0x7f120181;
        public static final int social_error = 0x7f120183;
        public static final int social_error_appid_empty = 0x7f120184;
        public static final int social_img_not_found = 0x7f120186;
        public static final int social_qq_uninstall = 0x7f120187;
        public static final int social_qq_unionid_not_set = 0x7f120188;
        public static final int social_share_error = 0x7f120189;
        public static final int social_wb_uninstall = 0x7f12018b;
        public static final int social_wx_uninstall = 0x7f12018c;
        public static final int social_wx_version_low_error = 0x7f12018d;
    }
}
