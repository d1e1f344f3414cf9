package com.my.yszz.anz;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static int app_icon = 2131296256;
        public static int app_icon_round = 2131296257;

        private mipmap() {
        }
    }

    public static final class string {
        public static int FreeformWindowOrientation_landscape = 2131361792;
        public static int FreeformWindowOrientation_portrait = 2131361793;
        public static int FreeformWindowSize_maximize = 2131361794;
        public static int FreeformWindowSize_phone = 2131361795;
        public static int FreeformWindowSize_tablet = 2131361796;
        public static int app_name = 2131361797;
        public static int game_view_content_description = 2131361822;

        private string() {
        }
    }

    public static final class style {
        public static int BaseUnityTheme = 2131427328;
        public static int UnityThemeSelector = 2131427352;
        public static int UnityThemeSelector_Translucent = 2131427353;

        private style() {
        }
    }

    public static final class id {
        public static int thinking_analytics_tag_view_fragment_name = 2131099855;
        public static int thinking_analytics_tag_view_id = 2131099856;
        public static int thinking_analytics_tag_view_ignored = 2131099857;
        public static int thinking_analytics_tag_view_onclick_timestamp = 2131099858;
        public static int thinking_analytics_tag_view_properties = 2131099859;
        public static int thinking_analytics_tag_view_value = 2131099860;
        public static int unitySurfaceView = 2131099866;

        private id() {
        }
    }
}
