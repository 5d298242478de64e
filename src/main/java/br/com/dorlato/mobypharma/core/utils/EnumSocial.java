package br.com.dorlato.mobypharma.core.utils;

/**
 * Kinds of contact and social link. The value is the SocialModel name/type/icon and the "Tipo" of
 * a store phone ("telefone", "whatsapp", "fax").
 */
public class EnumSocial {
    public enum Social {
        INFO("info"),
        PHONE("telefone"),
        EMAIL("email"),
        FAX("fax"),
        WEBSITE("website"),
        WHATSAPP("whatsapp"),
        INSTAGRAM("instagram"),
        TWITTER("twitter"),
        YOUTUBE("youtube"),
        GOOGLEPLUS("googleplus"),
        FACEBOOK("facebook");

        private final String string;

        Social(String string) {
            this.string = string;
        }

        public String getString() {
            return string;
        }
    }
}
