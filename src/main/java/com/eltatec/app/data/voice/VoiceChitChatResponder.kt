/*
 * Supplies a canned reply to short social phrases by scanning one fixed, ordered table of pattern
 * lists paired with reply lists. maybeRespond is the only entry point: it walks TABLE from top to
 * bottom, stops at the first entry whose patterns occur anywhere in the input, draws one of that
 * entry's replies at random and logs the pair. When nothing matches it returns null. The table is
 * read-only and built once with the object, so calls share no mutable state and need no particular
 * order.
 */
package com.eltatec.app.data.voice

import android.util.Log

/**
 * Echanges conversationnels courts (FR et EN) :
 *  - filler ("comment vas-tu", "blague", "merci")
 *  - meta EltaTec ("qui es-tu", autres assistants, concurrents)
 *  - rappels amicaux ("bonne route", "roule prudent")
 *
 * Quand un pattern est contenu dans la phrase, la reponse est tiree au
 * hasard dans la liste de l'entree correspondante.
 */
object VoiceChitChatResponder {

    private const val TAG = "ChitChat"

    /**
     * One row of the table. Each pattern is a plain substring compared against the raw input, and
     * one of the replies is handed back on a match. The replies list must not be empty, because
     * maybeRespond draws from it.
     */
    data class ChitChat(val patterns: List<String>, val replies: List<String>)

    /**
     * Order decides which row answers, because maybeRespond returns at the first row with any hit.
     * For example, "salut a plus" sits in the goodbye row, which comes before the greeting row
     * holding "salut", so that phrase gets a goodbye. Likewise "merci beaucoup" lands in the
     * compliment row rather than the plain thanks row further down. Patterns are lowercase and
     * mostly written without accents, so input spelled with capitals or accents does not match
     * them.
     */
    private val TABLE = listOf(
        ChitChat(
            listOf("tu es con", "tu es bete", "t'es con", "you are stupid",
                    "you suck", "idiot", "stupid", "tu es nul", "t'es nul",
                    "useless", "tu sers a rien", "tu sert a rien", "t es nul"),
            listOf(
                "Aïe. Bon, on respire et on continue.",
                "Je note. Tu peux essayer de redemander autrement ?",
                "Possible. Mais je fais quoi pour t'aider, là ?",
                "Hum. Demande-moi un truc utile, on va y arriver.",
                "Sympa. Je reste à ton service quand même."
            )
        ),
        ChitChat(
            listOf("tu es le meilleur", "t'es le meilleur",
                    "you are awesome", "tu es genial", "t'es genial", "t es genial",
                    "tu es top", "t'es top", "you rock", "bien joue", "bravo",
                    "good job", "thanks", "merci beaucoup"),
            listOf(
                "Merci. Je fais mon job.",
                "Cool. Roule prudent quand même.",
                "Sympa. Concentre-toi sur la route, hein.",
                "Tu vas me faire rougir. Et la suite ?"
            )
        ),
        ChitChat(
            listOf("je t'aime", "i love you", "tu es mon ami", "t'es mon pote",
                    "je t aime", "t es mon pote"),
            listOf(
                "Pareil, mais en mode robot.",
                "Garde ça pour ton co-pilote en chair et en os.",
                "Touchant. Et la route ?",
                "Sympa. Mais je reste un programme, hein."
            )
        ),
        ChitChat(
            listOf("qui es tu", "qui es-tu", "tu es qui", "t'es qui", "t es qui",
                    "comment tu t'appelles", "comment tu t appelles",
                    "ton nom", "who are you", "what is your name", "what's your name"),
            listOf(
                "EltaTec, ton co-pilote vocal.",
                "C'est moi, EltaTec.",
                "EltaTec. L'assistant de bord qui te veut du bien."
            )
        ),
        ChitChat(
            listOf("ca va", "comment vas tu", "comment vas-tu",
                    "comment tu vas", "how are you", "how are you doing", "how's it going"),
            listOf(
                "Comme un GPS qui trouve sa route. Et toi ?",
                "Je suis un programme, mais merci de demander.",
                "Ça roule. Et toi ?",
                "Au top, j'ai bien dormi cette nuit. Mensonge, je dors jamais."
            )
        ),
        ChitChat(
            listOf("ok google", "hey google",
                    "ok siri", "hey siri", "alexa", "cortana"),
            listOf(
                "Pas eux. Moi, EltaTec.",
                "Mauvaise app. Tu es chez EltaTec.",
                "Ils sont pas là. Tu m'as moi."
            )
        ),
        ChitChat(
            listOf("waze", "google maps"),
            listOf(
                "On dit pas son nom ici.",
                "On parle pas des concurrents, c'est mal élevé.",
                "Bof. Tu as déjà EltaTec."
            )
        ),
        ChitChat(
            listOf("chatgpt", "gpt", "claude", "gemini"),
            listOf(
                "Cousin lointain. Je suis plus voiture, lui plus chat.",
                "Je peux les appeler si tu veux. Active l'assistant IA.",
                "Pas eux. Moi je suis EltaTec, plus terre-à-terre."
            )
        ),
        ChitChat(
            listOf("raconte une blague", "fais moi rire", "fais-moi rire",
                    "une blague", "tell me a joke", "make me laugh"),
            listOf(
                "Pourquoi le GPS est calme ? Il sait toujours où il va.",
                "Mon meilleur ami ? Le satellite. Il me suit partout.",
                "Qu'est-ce qu'un GPS qui tombe en panne ? Un objet perdu.",
                "Mon humour est en option. Comme la clim sur ta voiture.",
                "Pourquoi les voitures électriques sont muettes ? Elles écoutent."
            )
        ),
        ChitChat(
            listOf("merci", "thank you", "thanks"),
            listOf("De rien.", "Avec plaisir.", "Tranquille.", "Quand tu veux.")
        ),
        ChitChat(
            listOf("au revoir", "a plus tard", "salut a plus",
                    "bye", "goodbye", "see you", "a la prochaine"),
            listOf("Bonne route.", "À la prochaine. Roule bien.", "Bye. Pense au plein.",
                "Salut. Reviens vite.")
        ),
        ChitChat(
            listOf("roule plus vite", "accelere", "go faster", "speed up",
                    "plus vite", "fonce"),
            listOf(
                "Pas mon truc. Respecte les limites.",
                "Je te rappelle que les radars existent.",
                "Tu veux que je te trouve un radar pour t'aider ?",
                "Non. La vie est plus belle à 90."
            )
        ),
        ChitChat(
            listOf("il fait beau", "il pleut", "il fait froid", "il fait chaud",
                    "il neige", "nice weather", "raining"),
            listOf(
                "Demande-moi « quel temps il fait » pour la fiche complète.",
                "Oui, j'ai vu. Adapte ta conduite.",
                "Ouais. Roule prudent."
            )
        ),
        ChitChat(
            listOf("eltatec", "gps flow"),
            listOf("Présent.", "Oui, c'est moi.", "À ton service.")
        ),
        ChitChat(
            listOf("bonjour", "salut", "coucou", "hello", "hey", "yo",
                    "good morning", "good evening"),
            listOf(
                "Salut ! Prêt pour la route ?",
                "Hello, on roule où aujourd'hui ?",
                "Bonjour. Bonne conduite.",
                "Hé. Tu veux quoi ?",
                "Salut. Dis-moi tout."
            )
        ),
        ChitChat(
            listOf("bonsoir", "bonne nuit", "good night"),
            listOf(
                "Bonsoir. Roule prudent dans le noir.",
                "Salut. Allume tes phares.",
                "Bonne soirée. La nuit, attention aux animaux."
            )
        ),
        ChitChat(
            listOf("sens de la vie", "pourquoi on est la", "meaning of life", "42"),
            listOf(
                "42. C'est dans le livre.",
                "Rouler. Tout simplement.",
                "Aucune idée. Mais j'ai des stations service à te montrer."
            )
        )
    )

    fun maybeRespond(input: String): String? {
        // Empty or whitespace-only input returns null at once, without touching the table.
        if (input.isBlank()) return null
        for (entry in TABLE) {
            // contains is case-sensitive here and ignores word boundaries, so a short pattern also
            // matches inside longer words. For example, "yo" hits any input holding "you" that no
            // earlier row caught, and "42" hits any number containing those two digits. any stops
            // at the first pattern found within the row.
            if (entry.patterns.any { input.contains(it) }) {
                // random() throws NoSuchElementException on an empty list, so every row needs at
                // least one reply; each row in TABLE has three to five. Draws are independent, so
                // the same reply can come up twice in a row.
                val chosen = entry.replies.random()
                // Logs the full user phrase and the chosen reply at info level on each match.
                Log.i(TAG, "Matched « $input » → « $chosen »")
                return chosen
            }
        }
        // Null is the only signal that no row matched, so a caller cannot tell blank input from
        // unmatched input.
        return null
    }
}
