/*
 * Holds the widget's settings in public, mutable fields: language, an enabled flag, version and
 * title, plus sub-objects for notification, welcome label, sound, text and appearance. The
 * sub-objects are inner, non-static classes, so each instance belongs to an enclosing
 * WidgetConfig. Outside code needs an existing config to build one, as in config.new
 * ToggleSetting(). Any holder can replace a sub-object or change a value in place.
 * FormSubmitCallback, for example, turns sound on after a form submission.
 */
package unnamed;

public class WidgetConfig {
    public FlagSetting notification = new FlagSetting();
    public LabelSetting welcome = new LabelSetting();
    /**
     * Starts disabled because the boolean defaults to false. FormSubmitCallback enables it after a
     * successful form submission.
     */
    public ToggleSetting sound = new ToggleSetting();
    public TextSetting text = new TextSetting();

    public String language;
    /**
     * Defaults to false until it is assigned.
     */
    public boolean enabled;
    public String version;
    public String title;
    public AppearanceConfig appearance = new AppearanceConfig();

    /**
     * Colour, icon, text and logo strings for the widget's look. All start null and get no
     * defaults or format checks.
     */
    public class AppearanceConfig {
        private String background;
        private String buttonColor;
        private String iconUrl;
        private String fontColor;
        private String title;
        private String subtitle;
        private String footer;
        private String logo;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public String getFooter() {
            return footer;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getLogo() {
            return logo;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * An enabled flag with a label. The flag starts false and the label starts null.
     */
    public class ToggleSetting {
        private boolean enabled;
        private String label;

        public void setLabel(String label) {
            this.label = label;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * Holds only an enabled flag, which is false by default.
     */
    public class FlagSetting {

        private boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * A single label string, null until set.
     */
    public class LabelSetting {
        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    /**
     * A single text string, null until set.
     */
    public class TextSetting {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
