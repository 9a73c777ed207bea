package com.eltatec.app.data;

/**
 * Conversion d’un code WMO vers un emoji météo. En ciel clair /
 * peu nuageux, on diffère entre jour et nuit.
 */
public final class WeatherProviderKt {
   /**
    * @param day `true` si l’heure d’observation est de jour.
    */
   public static final String wmoToEmoji(int code, boolean day) {
      return wmoToEmojiImpl(code, day);
   }

   /**
    * Only codes 0 and 1 depend on day. By night both give a moon. Ranges exclude their upper
    * bound, e.g. 51–57 is drizzle. Codes 45 and 48 give fog. Every other code, including 83, 87–94
    * and negatives, falls back to the sun-behind-cloud emoji.
    */
   private static final String wmoToEmojiImpl(int code, boolean day) {
      if (code == 0) {
         // soleil / lune
         if (day) {
            return "\u2600\ufe0f";
         }
         return "\ud83c\udf19";
      }
      if (code == 1) {
         // peu nuageux (jour) / lune (nuit)
         if (day) {
            return "\ud83c\udf24\ufe0f";
         }
         return "\ud83c\udf19";
      }
      if (code == 2) {
         return "\u26c5"; // partiellement nuageux
      }
      if (code == 3) {
         return "\u2601\ufe0f"; // couvert
      }
      if (code != 45 && code != 48) {
         if (51 <= code && code < 58) {
            return "\ud83c\udf26\ufe0f"; // bruine
         }
         if (61 <= code && code < 68) {
            return "\ud83c\udf27\ufe0f"; // pluie + pluie verglaçante
         }
         if (71 <= code && code < 78) {
            return "\u2744\ufe0f"; // neige
         }
         if (80 <= code && code < 83) {
            return "\ud83c\udf27\ufe0f"; // averses de pluie
         }
         if (85 <= code && code < 87) {
            return "\ud83c\udf28\ufe0f"; // averses de neige
         }
         if (95 <= code && code < 100) {
            return "\u26c8\ufe0f"; // orage + orage grêle
         }
         return "\ud83c\udf24\ufe0f";
      }
      return "\ud83c\udf2b\ufe0f"; // brouillard
   }
}
