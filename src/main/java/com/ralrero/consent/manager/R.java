package com.ralrero.consent.manager;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int stack_consent_form_close_btn_background_color = 2131099911;
        public static final int stack_consent_form_close_btn_main_color = 2131099912;

        private color() {
        }
    }

    public static final class string {
        public static final int stack_consent_form_close_btn = 2131886296;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_StackConsentManagerDialogActivity = 2131952121;

        private style() {
        }
    }
}
