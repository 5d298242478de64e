package br.com.dorlato.mobypharma.core.utils;

/**
 * Keys of the notification bundle (push data and alarm extras). Each key is its own name, so the
 * push data carries "VIEW", "TITLE", "BODY", "BADGE", "IMAGE" and the screens read "EXTRA_ID".
 */
public class EnumNotificationUtil {
    public enum Fields {
        VIEW("VIEW"),
        EXTRA_ID("EXTRA_ID"),
        TITLE("TITLE"),
        BODY("BODY"),
        BADGE("BADGE"),
        IMAGE("IMAGE"),
        NOTIFICATION_ID("NOTIFICATION_ID");

        private final String string;

        Fields(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }
}
