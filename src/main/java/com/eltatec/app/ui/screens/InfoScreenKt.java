package com.eltatec.app.ui.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.eltatec.app.data.AppSettings;
import com.eltatec.app.ui.theme.TokensKt;

import java.util.List;

import unnamed.AlignElement;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import unnamed.AngleMath;
import unnamed.ArrayListUtils;
import unnamed.BackgroundModifiers;
import unnamed.BitmapArgsCallback;
import unnamed.BoxLayout;
import unnamed.BoxPolicy;
import unnamed.ChangelogEntry;
import unnamed.ClickAction;
import unnamed.ClickableExtensions;
import unnamed.ColorTokens;
import unnamed.ColorUtils;
import unnamed.ColumnContentScope;
import unnamed.ColumnMeasurePolicyFactory;
import unnamed.ColumnPolicy;
import unnamed.ColumnScopeImpl;
import unnamed.ComposableContent;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeDefaults;
import unnamed.ComposeInlines;
import unnamed.ComposeNodeSetters;
import unnamed.ComposeUtils;
import unnamed.ComposerBase;
import unnamed.ComposerEmpty;
import unnamed.ComposerEmptyHolder;
import unnamed.ComposerImpl;
import unnamed.CopyrightLambda;
import unnamed.DialogContent;
import unnamed.DialogOptions;
import unnamed.FloatStateFactory;
import unnamed.FunctionWrapper;
import unnamed.HorizontalAlignment;
import unnamed.HorizontalArrangement;
import unnamed.IconComposables;
import unnamed.IconImages;
import unnamed.IconVectors;
import unnamed.LayoutHelpers;
import unnamed.LayoutWeightElement;
import unnamed.LocalsMap;
import unnamed.MaterialHelpers;
import unnamed.MathUtils;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.MutableFloatState2;
import unnamed.NodeCallback;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.OpenWebsiteLambda;
import unnamed.PlainShape;
import unnamed.RecomposeUtils;
import unnamed.RestartScope;
import unnamed.RoundedShapes;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.SizeModifiers;
import unnamed.TextComposables;
import unnamed.TextDecorations;
import unnamed.TextUpdateBlock;
import unnamed.UiModifier;
import unnamed.UnitResult;
import unnamed.UpdateBlock;
import unnamed.VectorImage;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;

/**
 * Holds only static members, so there is no instance state; the one piece of shared data is
 * CHANGELOG, built once when the class initializes and read on every composition of the dialog.
 * Each ChangelogEntry pairs a version label with a list of note strings, and WhatsNewDialog reads
 * them back through its first and second fields, so a new entry must keep that String-then-List
 * shape. Releases with one note use singletonList, the rest use listOf; either works because the
 * dialog only iterates the list. The dialog shows entries in list order, so a new release goes at
 * the front.
 */
public final class InfoScreenKt {
    // Release notes shown in the "what's new" dialog, newest first.
    private static final List<ChangelogEntry> CHANGELOG = ArrayListUtils.listOf(new ChangelogEntry[]{
            new ChangelogEntry("2.7.0", ArrayListUtils.listOf(new String[]{"\ud83d\ude97 NOUVEAU \u2014 Mon v\u00e9hicule : indique ta voiture dans Param\u00e8tres \u2192 Mon v\u00e9hicule et EltaTec devient ton carnet de bord. Picker avec 191 marques (logos), 663 mod\u00e8les (Peugeot 208 BlueHDi, Tesla Model 3, NIO ET5, etc.). Auto-remplit type d'\u00e9nergie, capacit\u00e9 r\u00e9servoir/batterie et conso WLTP officielles. Ta voiture n'est pas list\u00e9e ? Tape \u00ab + Ajouter mon v\u00e9hicule \u00bb : ta fiche rejoint la communaut\u00e9 apr\u00e8s mod\u00e9ration.",
                    "\ud83d\udee2\ufe0f Suivi carburant par voix : dis \u00ab j'ai fait le plein \u00bb \u00e0 EltaTec, il te demande la quantit\u00e9 et le prix au litre, calcule ton autonomie et garde l'historique. Pareil pour les recharges VE : \u00ab j'ai charg\u00e9 \u00e0 80 % \u00bb ou \u00ab j'ai mis 25 kWh \u00bb. Couvre essence, diesel, GPL, GNV, hybride auto-rechargeant, hybride rechargeable (PHEV) et 100 % \u00e9lectrique. Une jauge appara\u00eet sur l'\u00e9cran principal une fois ton premier plein d\u00e9clar\u00e9.",
                    "\ud83d\udcca Statistiques mensuelles : Param\u00e8tres \u2192 Mon v\u00e9hicule \u2192 \u00ab Voir mes d\u00e9penses \u00e9nergie \u00bb. Total d\u00e9pens\u00e9 sur 30 jours / 12 mois / depuis le d\u00e9but, co\u00fbt au km, conso r\u00e9elle observ\u00e9e vs constructeur, histogramme 12 mois, d\u00e9tail des derniers ravitaillements avec co\u00fbt total.",
                    "\ud83c\udf99\ufe0f Nouvelles commandes vocales : \u00ab combien d'autonomie \u00bb, \u00ab ma conso \u00bb, \u00ab combien j'ai d\u00e9pens\u00e9 ce mois \u00bb, \u00ab mon CO2 ce mois \u00bb, \u00ab combien de litres pour aller \u00e0 Bordeaux \u00bb, \u00ab co\u00fbt du trajet \u00bb. L'IA r\u00e9pond aux questions hors-p\u00e9rim\u00e8tre (\u00ab bonjour \u00bb, \u00ab blague \u00bb, etc.) avec un fallback humoristique.",
                    "Compatibilit\u00e9 : appui long sur le bouton m\u00e9dia de ton volant (\u2265 0,8 s) ouvre directement l'\u00e9coute vocale. Activable dans Param\u00e8tres \u2192 Assistant IA."})),
            new ChangelogEntry("2.6.2", ArrayListUtils.listOf(new String[]{"\ud83c\udfa4 Nouveau : commande vocale. Active dans Param\u00e8tres \u2192 Assistant IA. Deux fa\u00e7ons de l'utiliser : (1) un bouton \ud83c\udfa4 appara\u00eet sous le bouton \u2728 IA sur l'\u00e9cran principal \u2014 touche-le et parle. (2) appui long (\u2265 0,8 s) sur le bouton play/pause du volant de ta voiture \u2014 l'\u00e9cran d'\u00e9coute s'ouvre. Tu peux dicter des commandes (\u00ab arr\u00eater le trajet \u00bb, \u00ab signaler un bouchon \u00bb, \u00ab pause musique \u00bb, \u00ab coupe la voix \u00bb) qui sont trait\u00e9es localement, ou poser des questions ouvertes (\u00ab quel temps il fait \u00bb, \u00ab combien de p\u00e9ages \u00bb, \u00ab blague de papa \u00bb) qui partent vers l'IA en mode voix. D\u00e9sactiv\u00e9 par d\u00e9faut, opt-in.",
                    "Correctif : le bouton \u2728 IA disparaissait pendant l'enregistrement d'un trajet. Il reste maintenant visible en mode IDLE et en cours d'enregistrement.",
                    "Correctif : la carte de proximit\u00e9 de station-service (REPSOL, prix carburant) \u00e9tait cach\u00e9e derri\u00e8re le mini-lecteur musique. Le mini-lecteur monte d\u00e9sormais au-dessus quand une alerte station est affich\u00e9e.",
                    "Correctif : la pastille m\u00e9t\u00e9o \u00ab 19\u00b0 \u00bb devenait illisible en mode clair (texte blanc sur fond presque blanc). Fond navy opaque fixe maintenant, lisible quelle que soit la luminosit\u00e9 ambiante.",
                    "Correctif technique : un mirror Overpass utilis\u00e9 pour la carte (maps.mail.ru) \u00e9tait hors-service depuis mars 2026. Remplac\u00e9 par deux nouveaux mirrors actifs. Devrait r\u00e9duire les ralentissements de chargement des limites de vitesse."})),
            new ChangelogEntry("2.6.0", ArrayListUtils.listOf(new String[]{"\ud83c\udf27\ufe0f Nouveau : l'IA peut maintenant vous pr\u00e9venir par voix quand la m\u00e9t\u00e9o se d\u00e9grade en cours de route (pluie, orage, neige, brouillard) avec un conseil de conduite. Activable dans Param\u00e8tres \u2192 Assistant IA.",
                    "\u2728 Le bouton IA passe \u00e0 gauche, sous les boutons de trajet. \ud83c\udfa4 La recherche vocale est d\u00e9plac\u00e9e directement dans la fen\u00eatre \u00ab Naviguer vers\u2026 \u00bb, \u00e0 c\u00f4t\u00e9 du champ adresse.",
                    "Visuel : historique des trajets et carte de trajet plus lisibles (bouton retour bien visible, carte encadr\u00e9e)."})),
            new ChangelogEntry("2.5.23", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : quand la recherche vocale d'adresse (\ud83c\udfa4 dans le menu lat\u00e9ral) ne trouve aucun r\u00e9sultat sur OpenStreetMap, EltaTec peut envoyer ta question \u00e0 l'IA en mode libre et te r\u00e9pondre par voix. Par exemple : \u00ab le McDo le plus proche \u00bb, \u00ab quelle heure est-il \u00e0 Tokyo \u00bb, \u00ab combien de km de Paris \u00e0 Lyon \u00bb \u2014 l'IA r\u00e9pond en une ou deux phrases TTS.",
                    "Activation : Param\u00e8tres \u2192 Assistant IA \u2192 coche \u00ab \ud83c\udfa4 Recherche vocale \u2192 IA en repli \u00bb. D\u00e9sactiv\u00e9 par d\u00e9faut pour \u00e9viter de consommer du quota IA \u00e0 chaque adresse mal reconnue. N\u00e9cessite une cl\u00e9 Mistral ou Gemini configur\u00e9e et l'Assistant IA activ\u00e9."})),
            new ChangelogEntry("2.5.22", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : bouton \u2728 \u00ab Brief route \u00e0 venir \u00bb directement sur la barre Timeline, en haut. Un tap \u2192 l'IA synth\u00e9tise les 5-10 prochains \u00e9v\u00e9nements (radars, p\u00e9ages, \u00e9coles, m\u00e9t\u00e9o\u2026) en une phrase TTS. Visible uniquement quand l'Assistant IA est activ\u00e9 et qu'une cl\u00e9 est configur\u00e9e.",
                    "Nouvelle fonction : \ud83c\udfa4 Recherche vocale d'adresse dans le menu lat\u00e9ral. Appuie sur l'entr\u00e9e, dis l'adresse \u00e0 voix haute (\u00ab 12 rue de la Paix, Paris \u00bb), l'app la trouve via OpenStreetMap (Nominatim) et la d\u00e9finit comme destination active. La recherche utilise la reconnaissance vocale du syst\u00e8me Android \u2014 aucun audio n'est jamais envoy\u00e9 sur Internet par EltaTec.",
                    "Nouvelle fonction : histogramme d'utilisation IA sur 30 jours dans Param\u00e8tres \u2192 Assistant IA. Pour chaque fournisseur (Mistral / Gemini), une mini-courbe en barres montre votre rythme d'appels jour par jour, avec le pic max et le total. Visible uniquement quand vous avez d\u00e9j\u00e0 utilis\u00e9 au moins une fois l'IA."})),
            new ChangelogEntry("2.5.21", ArrayListUtils.listOf(new String[]{"Nouvelle option dans Param\u00e8tres \u2192 Alertes \u2192 \u00ab Notifications syst\u00e8me (heads-up) \u00bb. Permet de d\u00e9sactiver les notifications Android qui descendent du haut de l'\u00e9cran (comme un SMS) \u00e0 chaque alerte routi\u00e8re, SANS d\u00e9sactiver pour autant les sons / la voix / les bandeaux d'alerte INTERNES \u00e0 l'application. Pratique quand on est sur une autre app (musique, navigation, etc.) et que les notifs heads-up de EltaTec viennent par-dessus.",
                    "Diff\u00e9rence cl\u00e9 avec le toggle \u00ab Alertes routi\u00e8res (sons + bandeaux) \u00bb juste au-dessus : celui-l\u00e0 coupe TOUT (silence radio complet dans EltaTec). Le nouveau toggle ne coupe QUE le bandeau Android, l'app continue \u00e0 \u00e9mettre ses sons et afficher ses propres bandeaux internes."})),
            new ChangelogEntry("2.5.20", ArrayListUtils.singletonList("Simplification : le s\u00e9lecteur \u00ab Application musique par d\u00e9faut \u00bb est supprim\u00e9 des param\u00e8tres. Le mini-lecteur musique en bas d'\u00e9cran continue de fonctionner automatiquement avec n'importe quelle app musique (Spotify, YT Music, Radium, Deezer, etc.) \u2014 il s'affiche d\u00e8s qu'une session musicale est d\u00e9tect\u00e9e, sans pr\u00e9-s\u00e9lection n\u00e9cessaire.")),
            new ChangelogEntry("2.5.19", ArrayListUtils.listOf(new String[]{"Refonte de l'\u00e9cran Param\u00e8tres \u2192 Type d'itin\u00e9raire. Deux dials s\u00e9par\u00e9s au lieu d'une simple liste : (1) \u00ab Mode d'optimisation \u00bb en choix unique \u2014 Le plus rapide / Le plus court / Optimal ; (2) \u00ab Exclusions \u00bb en cases \u00e0 cocher multiples \u2014 Autoroutes / P\u00e9ages / Ferries. Combinaison libre des deux : on peut maintenant cocher \u00ab Optimal \u00bb + \u00ab \u00c9viter les p\u00e9ages \u00bb + \u00ab \u00c9viter les ferries \u00bb en un seul \u00e9cran.",
                    "Nouveau mode \u00ab \u2696\ufe0f Optimal \u00bb : EltaTec demande \u00e0 OSRM plusieurs itin\u00e9raires alternatifs et choisit celui qui obtient le meilleur compromis temps \u00d7 distance. Le score utilise le produit (temps/temps_min \u00d7 distance/distance_min) qui p\u00e9nalise un itin\u00e9raire mauvais sur l'une OU l'autre dimension. Recommand\u00e9 pour la conduite quotidienne \u2014 ni le plus rapide ni le plus court, mais le sweet spot.",
                    "Nouveau mode \u00ab \ud83d\udccf Le plus court \u00bb : choisit l'itin\u00e9raire de plus petite distance parmi les alternatives propos\u00e9es par OSRM. Utile pour \u00e9conomiser le carburant ou en v\u00e9lo.",
                    "Migration automatique : si vous aviez choisi une option en 2.5.17 ou 2.5.18 (Le plus rapide / \u00c9viter autoroutes / \u00c9viter p\u00e9ages / Les deux), votre pr\u00e9f\u00e9rence est convertie au nouveau mod\u00e8le au premier lancement de 2.5.19."})),
            new ChangelogEntry("2.5.18", ArrayListUtils.singletonList("Simplification du menu lat\u00e9ral : suppression de l'entr\u00e9e \u00ab \ud83c\udfb5 Lancer [app musique] \u00bb et des trois raccourcis \u00ab \u2728 R\u00e9sum\u00e9 voix \u00bb, \u00ab \u2728 Coach sportif \u00bb, \u00ab \u2728 Brief route \u00e0 venir \u00bb. Les fonctions IA restent accessibles directement par le bouton \u2728 en haut \u00e0 droite de l'\u00e9cran principal (introduit en 2.4.51) ; l'application musique se lance depuis l'ic\u00f4ne d'accueil Android. Le menu est d\u00e9sormais plus court et lisible d'un coup d'\u0153il.")),
            new ChangelogEntry("2.5.17", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : s\u00e9lection du type d'itin\u00e9raire dans Param\u00e8tres \u2192 Type d'itin\u00e9raire. Quatre choix : \u00ab \ud83d\ude80 Le plus rapide \u00bb (d\u00e9faut, autoroutes et p\u00e9ages autoris\u00e9s), \u00ab \ud83d\udee3\ufe0f \u00c9viter les autoroutes \u00bb (utile en camping-car / mode tourisme), \u00ab \ud83d\udcb0 \u00c9viter les p\u00e9ages \u00bb (mode fleet / fr\u00e9quence pro), \u00ab \ud83c\udf3f \u00c9viter autoroutes + p\u00e9ages \u00bb (back-roads uniquement). Mappe au param\u00e8tre `exclude=` d'OSRM c\u00f4t\u00e9 serveur.",
                    "Le choix s'applique au prochain calcul d'itin\u00e9raire ; les itin\u00e9raires en cours ne sont pas recalcul\u00e9s. Disponible en fran\u00e7ais et anglais (les autres langues utilisent le repli anglais)."})),
            new ChangelogEntry("2.5.16", ArrayListUtils.listOf(new String[]{"Fix : sur la barre Timeline (pr\u00e9diction), la tooltip \u00e9tendue (au clic sur une ic\u00f4ne) ne d\u00e9cale plus les ic\u00f4nes voisines. La carte \u00e9tendue a maintenant exactement la m\u00eame hauteur que l'ic\u00f4ne normale, label + distance sont affich\u00e9s sur une seule ligne.",
                    "Fix : en mode vue d'avion, le mini-lecteur musique se positionne maintenant au-dessus du nom de la route et de la localit\u00e9 (avant il les recouvrait avec son fond translucide).",
                    "Fix : la fl\u00e8che de navigation (cadre bleu marine avec la prochaine man\u0153uvre) est de nouveau visible en mode vue d'avion. Deux causes corrig\u00e9es : la carte OSM volait parfois le z-order du cadre, et le filtre \u00ab man\u0153uvre trop loin \u00bb (qui cache la fl\u00e8che au-del\u00e0 de ~3 km \u00e0 120 km/h) est d\u00e9sactiv\u00e9 en vue d'avion \u2014 le conducteur voit toute la carte, l'anticipation \u00e0 5-10 km est plus utile que la suppression."})),
            new ChangelogEntry("2.5.15", ArrayListUtils.listOf(new String[]{"Fix : le mode \u00ab Sortie audio \u2192 T\u00e9l\u00e9phone \u00bb est d\u00e9sormais respect\u00e9 m\u00eame quand Android Auto est actif. Avant, l'app for\u00e7ait silencieusement le mode \u00ab Auto \u00bb d\u00e8s qu'on \u00e9tait connect\u00e9 \u00e0 la voiture, en supposant que le haut-parleur du t\u00e9l\u00e9phone serait inaudible \u2014 ce qui n'est pas vrai pour les utilisateurs qui gardent le t\u00e9l\u00e9phone \u00e0 port\u00e9e. Maintenant, votre choix dans Param\u00e8tres \u2192 Voix \u2192 Sortie audio est strictement honor\u00e9, AA ou non.",
                    "Cons\u00e9quence directe : en mode \u00ab T\u00e9l\u00e9phone \u00bb + Android Auto, les alertes vocales sortent sur le haut-parleur du t\u00e9l\u00e9phone (canal Notification garanti), la musique sur la voiture continue \u00e0 plein volume, et l'autoradio n'est pas touch\u00e9."})),
            new ChangelogEntry("2.5.14", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : les 45 libell\u00e9s concernant l'Assistant IA, le mini-lecteur musique, l'application musique par d\u00e9faut et l'analyse de trajet sont d\u00e9sormais traduits nativement dans 25 langues suppl\u00e9mentaires : norv\u00e9gien, roumain, su\u00e9dois, finnois, danois, tch\u00e8que, slovaque, bulgare, grec, croate, slov\u00e8ne, hongrois, ukrainien, catalan, breton, basque, corse, occitan, irlandais, lituanien, letton, estonien, maltais, arabe, h\u00e9breu. Soit 1 125 nouvelles traductions au total.",
                    "Combin\u00e9 avec les 2.5.12 (anglais) et 2.5.13 (allemand, espagnol, italien, portugais, n\u00e9erlandais, polonais), EltaTec propose maintenant l'int\u00e9gralit\u00e9 de son interface en 32 langues. Plus aucune cl\u00e9 brute affich\u00e9e nulle part."})),
            new ChangelogEntry("2.5.13", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : 45 libell\u00e9s concernant l'Assistant IA, le mini-lecteur musique et l'analyse de trajet sont d\u00e9sormais traduits nativement en allemand, espagnol, italien, portugais, n\u00e9erlandais et polonais (270 nouvelles traductions). Les utilisateurs de ces 6 langues voyaient l'anglais en repli depuis la 2.5.12 \u2014 maintenant tout est dans leur langue.",
                    "Pour les langues restantes (scandinaves, Europe centrale, langues r\u00e9gionales, etc.), le repli vers l'anglais continue \u00e0 fournir un texte lisible. Les traductions natives de ces langues seront livr\u00e9es dans une release ult\u00e9rieure."})),
            new ChangelogEntry("2.5.12", ArrayListUtils.singletonList("Fix : 45 libell\u00e9s introduits entre les versions 2.4.45 et 2.4.50 (page Assistant IA, mini-lecteur musique, application musique par d\u00e9faut, analyse de trajet) ne s'affichaient PAS traduits en anglais \u2014 la cl\u00e9 brute apparaissait (\u00ab media_player_section \u00bb, \u00ab music_default_app_none \u00bb\u2026). Toutes les cha\u00eenes anglaises sont maintenant fournies. Les autres langues (allemand, espagnol, italien, portugais, n\u00e9erlandais, etc.) feront l'objet d'un pass i18n d\u00e9di\u00e9.")),
            new ChangelogEntry("2.5.11", ArrayListUtils.singletonList("Am\u00e9lioration : le toggle \u00ab Recevoir les alertes \u00bb dans Param\u00e8tres \u2192 Alertes a \u00e9t\u00e9 rebaptis\u00e9 \u00ab Alertes routi\u00e8res (sons + bandeaux) \u00bb. L'ic\u00f4ne passe d'une cloche barr\u00e9e (qui ressemblait trop aux notifications syst\u00e8me Android) \u00e0 un triangle d'alerte routier. Le texte d'aide pr\u00e9cise explicitement que ce toggle n'a AUCUN rapport avec les notifications syst\u00e8me Android \u2014 celles-l\u00e0 se g\u00e8rent dans les param\u00e8tres Android. Couper ici = silence total dans EltaTec (radar, \u00e9cole, p\u00e9age, vitesse). Disponible en fran\u00e7ais, anglais, allemand, espagnol, italien, portugais.")),
            new ChangelogEntry("2.5.10", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : le d\u00e9lai d'attente pour le t\u00e9l\u00e9chargement des prix carburant (fuel.php) passe de 15 \u00e0 30 secondes. Le premier utilisateur du jour paie le re-fetch c\u00f4t\u00e9 serveur (5-12 MB depuis les flux gov FR/AT/ES/IT/PT) \u2014 30 s laisse le temps que \u00e7a aboutisse m\u00eame sur une 4G m\u00e9diocre.",
                    "Robustesse : les erreurs serveur transitoires (HTTP 502/503/504, overload temporaire) ne g\u00e9n\u00e8rent plus de bug report \u2014 c'est de la m\u00e9t\u00e9o r\u00e9seau, pas un bug. L'application continue d'utiliser les donn\u00e9es en cache local.",
                    "Robustesse : le seuil de d\u00e9tection \u00ab tous les serveurs Overpass tomb\u00e9s \u00bb est moins agressif (5 \u00e9checs en 10 min au lieu de 3 en 5 min). Un trajet quotidien avec un tunnel + une zone blanche ne d\u00e9clenche plus de faux positif.",
                    "Diagnostic : quand le serveur refuse un envoi (HTTP 400), le rapport de bug inclut maintenant le contenu du formulaire envoy\u00e9 + la r\u00e9ponse serveur, pour qu'on puisse reproduire et corriger."})),
            new ChangelogEntry("2.5.9", ArrayListUtils.listOf(new String[]{"Fix : le mini-lecteur musique ne s'affichait pas dans certains cas pourtant valides \u2014 Spotify venait juste d'\u00eatre lanc\u00e9 sans m\u00e9tadonn\u00e9es encore publi\u00e9es, YT Music en pub, podcast en transition, etc. La condition de visibilit\u00e9 est maintenant : \u00ab toute session active du syst\u00e8me avec un \u00e9tat ou un bundle de m\u00e9tadonn\u00e9es \u00bb, au lieu de \u00ab obligatoirement un titre OU un artiste \u00bb. Le mini-lecteur affiche \u00ab \u2014 \u00bb comme titre placeholder et reste contr\u00f4lable (\u25c0\u25c0 \u23ef \u25b6\u25b6) en attendant que l'app source publie ses tags.",
                    "Diagnostic : chaque changement de session musicale et chaque rafra\u00eechissement de l'\u00e9tat est maintenant logg\u00e9 sous le tag `MediaPlaybackCtrl`. `adb logcat -s MediaPlaybackCtrl:I` montre les apps d\u00e9tect\u00e9es, l'\u00e9tat de lecture, et la raison pour laquelle le lecteur est visible ou non."})),
            new ChangelogEntry("2.5.8", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : l'option \u00ab Baisser la musique pendant les alertes \u00bb couvre maintenant aussi les alertes vocales (et plus seulement les bips). D\u00e9sactiv\u00e9e \u2192 la musique garde son volume normal pour les deux types d'alerte.",
                    "Am\u00e9lioration : en mode \u00ab Sortie audio \u2192 T\u00e9l\u00e9phone \u00bb, la musique sur Bluetooth n'est PLUS baiss\u00e9e pendant les alertes \u2014 la voix sort sur le haut-parleur du t\u00e9l\u00e9phone, la musique reste \u00e0 plein volume sur la voiture, c'est ce qu'on attend de ce mode.",
                    "Am\u00e9lioration : les bips (exc\u00e8s de vitesse, danger) suivent les m\u00eames r\u00e8gles que les voix \u2014 en mode \u00ab T\u00e9l\u00e9phone \u00bb, ils sortent sur le haut-parleur du t\u00e9l\u00e9phone (canal Notification) sans toucher au volume de la musique BT.",
                    "Diagnostic : chaque alerte vocale \u00e9crit maintenant une ligne unique dans le logcat (`adb logcat -s AlertSound:I`) avec mode + duck + focus accord\u00e9. Utile pour diagnostiquer un futur \u00ab pas d'alerte \u00bb en 2 secondes."})),
            new ChangelogEntry("2.5.7", ArrayListUtils.singletonList("Fix : en mode \u00ab Sortie audio \u2192 T\u00e9l\u00e9phone \u00bb, les alertes vocales (radar, \u00e9cole, p\u00e9age\u2026) n'\u00e9taient pas toujours audibles quand un appareil Bluetooth A2DP \u00e9tait connect\u00e9 pour la musique. Sur certains t\u00e9l\u00e9phones (Samsung, Xiaomi, Oppo) le syst\u00e8me routait quand m\u00eame le son vers l'enceinte Bluetooth. Le TTS utilise maintenant le stream \u00ab Notification \u00bb qui est garanti de sortir sur le haut-parleur du t\u00e9l\u00e9phone, ind\u00e9pendamment de l'A2DP. La musique sur Bluetooth continue sans \u00eatre coup\u00e9e.")),
            new ChangelogEntry("2.5.6", ArrayListUtils.singletonList("Hotfix : les alertes vocales (radar, \u00e9cole, virage\u2026) n'\u00e9taient plus audibles depuis la 2.5.5. Le fix \u00ab onStop TTS \u00bb introduit en 2.5.5 abandonnait le focus audio juste avant que la nouvelle alerte ne commence \u00e0 parler \u2014 silence total. Le code est revenu \u00e0 son \u00e9tat avant 2.5.5 pour cette partie ; le fix \u00ab mini-lecteur re-attach onResume \u00bb et le bouton \u00ab Re-tester \u00bb de la 2.5.5 sont conserv\u00e9s.")),
            new ChangelogEntry("2.5.5", ArrayListUtils.listOf(new String[]{"Fix critique : \u00ab la musique s'arr\u00eate toute seule \u00bb. Quand une alerte vocale \u00e9tait interrompue par une autre alerte (deux radars rapproch\u00e9s, par ex.), EltaTec oubliait de rel\u00e2cher le focus audio \u2014 la musique restait suspendue \u00e0 vie. Le callback onStop du moteur TTS est maintenant correctement g\u00e9r\u00e9, le focus est lib\u00e9r\u00e9 dans tous les cas.",
                    "Fix : le mini-lecteur musique se r\u00e9-attache automatiquement \u00e0 chaque r\u00e9ouverture de EltaTec (avant : seulement au d\u00e9marrage \u00e0 froid). Plus de mini-lecteur fant\u00f4me apr\u00e8s une mise en veille longue, un kill du syst\u00e8me, ou un d\u00e9marrage de Spotify pendant que EltaTec \u00e9tait en arri\u00e8re-plan.",
                    "Nouvelle fonction : bouton \u00ab Re-tester le mini-lecteur \u00bb dans Param\u00e8tres \u2192 Mini-lecteur musique. Un tap \u2192 force le r\u00e9-attachement et affiche un toast avec l'\u00e9tat actuel (\u00ab OK \u00b7 Spotify \u00b7 Bohemian Rhapsody \u00bb ou \u00ab Aucune musique en cours \u00bb)."})),
            new ChangelogEntry("2.5.4", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : sur l'\u00e9cran \u00ab Carte du trajet \u00bb (qui s'ouvre quand on tape un trajet dans l'historique), la fl\u00e8che de retour est maintenant plac\u00e9e sur un disque sombre translucide, bien visible y compris quand la carte est claire en arri\u00e8re-plan.",
                    "Nouvelle fonction : bouton \u00ab Partager \u00bb (ic\u00f4ne share) \u00e0 droite de la barre du haut sur l'\u00e9cran \u00ab Carte du trajet \u00bb. Un tap \u2192 l'app pr\u00e9pare un fichier GPX (format standard, compatible Strava, Komoot, Garmin Connect, Google My Maps) + un r\u00e9cap texte du / des trajet(s), puis ouvre la feuille de partage Android \u2014 choisissez Gmail, Outlook, WhatsApp, Drive, etc."})),
            new ChangelogEntry("2.5.3", ArrayListUtils.singletonList("Nouvelle interaction : sur la barre Timeline (pr\u00e9diction), tape sur une ic\u00f4ne d'\u00e9v\u00e9nement (radar, \u00e9cole, p\u00e9age, m\u00e9t\u00e9o, virage\u2026) \u2014 elle s'agrandit vers la gauche et affiche le nom de l'\u00e9v\u00e9nement + la distance pr\u00e9cise pendant 5 secondes, puis se replie toute seule. Tape \u00e0 nouveau pour replier tout de suite.")),
            new ChangelogEntry("2.5.2", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : l'ic\u00f4ne d'\u00e9tat des donn\u00e9es (carte verte / nuage orange / nuage barr\u00e9 rouge) est maintenant plac\u00e9e juste au-dessus de la limite de vitesse, dans la pile d'ic\u00f4nes \u00e0 droite. Visible aussi bien sur le compteur classique que sur la vue d'avion \u2014 fini la perte de l'ic\u00f4ne dans la barre du haut quand on bascule en bird-eye.",
                    "Am\u00e9lioration : la barre Timeline (pr\u00e9diction d'\u00e9v\u00e9nements sur les 20 prochains km) est maintenant nettement plus transparente (45 % au lieu de 80 %) et utilise un fond gris-bleu plus clair. Plus discr\u00e8te sur la jauge, plus lisible en plein soleil."})),
            new ChangelogEntry("2.5.1", ArrayListUtils.listOf(new String[]{"Refactor visuel : la pile d'ic\u00f4nes en haut \u00e0 droite (limite de vitesse, m\u00e9gaphone, \u2728 IA, zoom sport, panneau STOP / feu / virage) est maintenant g\u00e9r\u00e9e par un unique Column dynamique. Plus de superposition entre le bouton \u2728 IA et l'ic\u00f4ne carte verte (signal\u00e9 sur la 2.5.0). Ajouter une nouvelle ic\u00f4ne \u00e0 l'avenir ne n\u00e9cessitera plus de re-tweaker trois calculs de position.",
                    "Fix : les alertes (exc\u00e8s de vitesse, \u00e9cole, verglas, virage dangereux) passent maintenant syst\u00e9matiquement au-dessus du mini-lecteur musique (z-index 30 > 24). En th\u00e9orie le lecteur se d\u00e9cale d\u00e9j\u00e0 au-dessus, mais le z-index garantit que m\u00eame lors d'un recomposition tardive, l'alerte reste lisible.",
                    "Mode sportif : le compteur passe maintenant automatiquement en mode jauge (rond + pace + d\u00e9nivel\u00e9) d\u00e8s qu'on bascule en v\u00e9lo / pi\u00e9ton, m\u00eame si on a configur\u00e9 \u00ab digital / num\u00e9rique \u00bb pour la voiture. Au retour en voiture, la pr\u00e9f\u00e9rence digitale est restaur\u00e9e intacte."})),
            new ChangelogEntry("2.5.0", ArrayListUtils.listOf(new String[]{"Fix : Android Auto en filaire \u2014 EltaTec n'apparaissait pas dans la liste des apps sur certains autoradios pour les utilisateurs ayant install\u00e9 l'APK depuis le site officiel (acme-apps.example). Le filtre de validation des h\u00f4tes est maintenant d\u00e9tendu pour les builds sideload\u00e9s, comme c'est d\u00e9j\u00e0 le cas pour les builds debug.",
                    "Nouvelle fonction : bouton \ud83d\udd12 \u00ab verrouillage anti-touche \u00bb en mode sportif (v\u00e9lo / pi\u00e9ton). Un tap \u2192 l'\u00e9cran se bloque, plus aucun appui ne stoppe le trajet ni n'ouvre un menu. Pour d\u00e9verrouiller, on glisse un curseur de gauche \u00e0 droite (comme Strava). Activable / d\u00e9sactivable dans Param\u00e8tres \u2192 Mode sportif.",
                    "Am\u00e9lioration : la banni\u00e8re station essence / borne de recharge en bas d'\u00e9cran passe maintenant AU-DESSUS du graphique de vitesse (superposition Z) au lieu d'\u00eatre cach\u00e9e derri\u00e8re. Le graphique reste visible en arri\u00e8re-plan, prix et marque enfin lisibles.",
                    "Nouvelle fonction IA : \u2728 Brief p\u00e9age automatique. \u00c0 2 km du p\u00e9age, l'IA annonce le tarif estim\u00e9 et la voie conseill\u00e9e (TTS). D\u00e9sactivable dans Param\u00e8tres \u2192 Assistant IA, d\u00e9sactiv\u00e9 par d\u00e9faut.",
                    "Nouvelle fonction IA : \u2728 Conseil station \u2014 bouton \u2728 sur la banni\u00e8re essence / borne. L'IA dit en une phrase si \u00e7a vaut le coup d'arr\u00eater (prix, marque, distance pes\u00e9s). D\u00e9sactiv\u00e9 par d\u00e9faut.",
                    "Nouvelle fonction IA : \u2728 Suggestion de pause automatique apr\u00e8s 1 h 50 min de route sans pause (recommandation NHTSA). L'IA sugg\u00e8re une aire \u00e0 proximit\u00e9. D\u00e9sactiv\u00e9 par d\u00e9faut.",
                    "Nouvelle fonction IA : \u2728 Reformuler une note OSM \u2014 bouton dans G\u00e9rer les notes OSM qui passe ton brouillon dans l'IA pour le polir (factuel, 2 phrases max, garde les noms / num\u00e9ros). D\u00e9sactiv\u00e9 par d\u00e9faut.",
                    "Robustesse : tous les nouveaux modes IA sont opt-in (d\u00e9sactiv\u00e9s par d\u00e9faut) pour \u00e9viter une TTS surprise au volant. Chaque mode garde sa propre case \u00e0 cocher dans Param\u00e8tres \u2192 Assistant IA."})),
            new ChangelogEntry("2.4.51", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : bouton \u2728 IA en acc\u00e8s direct sur l'\u00e9cran principal (sous le panneau de limite de vitesse, \u00e0 c\u00f4t\u00e9 du bouton signalement). Plus besoin d'ouvrir le menu \u2014 un seul tap d\u00e9clenche l'assistant IA. Le bouton s'adapte au mode actuel : \u00ab r\u00e9sum\u00e9 voix \u00bb en voiture, \u00ab coach sportif \u00bb en v\u00e9lo / course / rando.",
                    "Nouvelle fonction : m\u00eame bouton \u2728 IA en vue d'avion, dans la colonne d'ic\u00f4nes en haut \u00e0 droite, sous le bouton signalement.",
                    "Nouvelle fonction : bouton \u2728 IA aussi disponible sous Android Auto, en bas du panneau d'informations (\u00e0 c\u00f4t\u00e9 de la vitesse / route / contexte). L'IA parle directement dans les haut-parleurs de la voiture.",
                    "Le bouton reste invisible quand l'assistant IA est d\u00e9sactiv\u00e9, sans cl\u00e9 configur\u00e9e, ou hors r\u00e9seau \u2014 l'\u00e9cran reste \u00e9pur\u00e9 pour qui n'utilise pas l'IA."})),
            new ChangelogEntry("2.4.50", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : \u00ab Application musique par d\u00e9faut \u00bb dans Param\u00e8tres \u2192 Son & Voix. Liste les apps musique install\u00e9es (Spotify, YT Music, Deezer, Apple Music, Pocket Casts, AntennaPod\u2026) avec leur logo, choisissez votre pr\u00e9f\u00e9r\u00e9e d'un tap.",
                    "Nouvelle fonction : entr\u00e9e \u00ab \ud83c\udfb5 Lancer (nom de l'app) \u00bb dans le menu lat\u00e9ral de l'\u00e9cran GPS \u2014 un tap, votre app musique pr\u00e9f\u00e9r\u00e9e se lance. Visible uniquement si vous avez choisi une app et que vous n'\u00eates pas sur Android Auto."})),
            new ChangelogEntry("2.4.48", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : mini-lecteur musique transparent en bas de l'\u00e9cran GPS. Pilote Spotify, YT Music, Deezer, Apple Music, Amazon Music \u2014 n'importe quelle app qui joue de la musique. Affiche la pochette d'album + le logo de l'app source (Spotify vert, YT Music rouge\u2026) en badge, le titre, l'artiste et 3 boutons (\u25c0\u25c0 \u23ef \u25b6\u25b6). Visible uniquement quand de la musique joue et quand vous n'\u00eates PAS sur Android Auto.",
                    "Activation : Param\u00e8tres \u2192 Son & Voix \u2192 \u00ab Mini-lecteur musique \u00bb. L'app demande \u00e0 Android l'acc\u00e8s aux notifications (une seule fois, indispensable pour piloter les autres apps).",
                    "Aucune donn\u00e9e n'est lue dans vos notifications \u2014 l'acc\u00e8s est uniquement utilis\u00e9 comme passerelle pour contr\u00f4ler la musique. D\u00e9sactivable \u00e0 tout moment."})),
            new ChangelogEntry("2.4.47", ArrayListUtils.listOf(new String[]{"Am\u00e9lioration : la page \u00ab Assistant IA \u00bb est maintenant accessible directement depuis le haut de la liste des param\u00e8tres, plus besoin de chercher dans la section Communaut\u00e9.",
                    "Nouvelle fonction : compteur de quota par fournisseur (appels aujourd'hui + ce mois) affich\u00e9 sous chaque cl\u00e9. Pour Gemini, le pourcentage par rapport \u00e0 la limite gratuite (1 500/jour) est aussi affich\u00e9.",
                    "Nouvelle fonction : interrupteur individuel pour chaque fonction IA (R\u00e9sum\u00e9 voix, Coach sportif, Brief route, Conseil sur l'analyse de trajet). Permet de garder, par exemple, l'analyse de trajet sans la voix au volant."})),
            new ChangelogEntry("2.4.46", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : \u00e9co-score de conduite calcul\u00e9 apr\u00e8s chaque trajet (0-100, 4 sous-scores : conformit\u00e9 vitesse, souplesse, r\u00e9gularit\u00e9 croisi\u00e8re, \u00e9conomie d'allure). Visible pour tout le monde, fonctionne sans IA.",
                    "Nouvelle fonction : ic\u00f4ne \u00ab Analyser \u00bb sur chaque trajet de l'historique (trajets \u2265 1 km) \u2192 modale avec score, compteurs (freinages forts, acc\u00e9l\u00e9rations brusques, exc\u00e8s soutenus) et bouton \u00ab \u2728 Conseil IA \u00bb optionnel.",
                    "Nouvelle fonction : 4 nouveaux troph\u00e9es \u00e9co-conduite (5 paliers Bronze\u2192Diamant chacun) : \u00c9co-pilote, Conduite douce, Cruise calibr\u00e9, Limites respect\u00e9es. D\u00e9bloqu\u00e9s automatiquement \u00e0 la fin de chaque trajet \u2265 5 km."})),
            new ChangelogEntry("2.4.44", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : Assistant IA exp\u00e9rimental (opt-in). Saisis tes cl\u00e9s Mistral et/ou Gemini dans Param\u00e8tres \u2192 Assistant IA, tes cl\u00e9s restent chiffr\u00e9es sur ton t\u00e9l\u00e9phone (jamais envoy\u00e9es au serveur EltaTec). Bascule automatique Mistral \u2192 Gemini si le premier \u00e9choue.",
                    "Nouvelle fonction : \u00ab \u2728 R\u00e9sum\u00e9 voix \u00bb au menu : un tap, l'IA prononce ta situation (\u00ab tu roules \u00e0 95 sur A11, p\u00e9age Saint-Eulalie dans 2 km, prudence sous la pluie \u00bb).",
                    "Nouvelle fonction : \u00ab \u2728 Coach sportif \u00bb en mode v\u00e9lo/course/rando \u2014 motivation et conseils tactiques pendant l'effort.",
                    "Nouvelle fonction : \u00ab \u2728 Brief route \u00e0 venir \u00bb qui synth\u00e9tise les \u00e9v\u00e9nements de la barre de pr\u00e9vision en une phrase vocale.",
                    "Robustesse : tout fonctionne sans IA et sans r\u00e9seau. Les fonctions IA disparaissent simplement quand l'option est d\u00e9sactiv\u00e9e ou en zone blanche. Aucune fonction historique n'est impact\u00e9e."})),
            new ChangelogEntry("2.4.43", ArrayListUtils.listOf(new String[]{"Nouvelle fonction : signalements \u00ab Erreur de carte \u00bb envoy\u00e9s directement \u00e0 OpenStreetMap (mauvaise limite de vitesse, mauvais nom de rue, sens, route manquante, mauvaise interdiction de tourner). Aide la communaut\u00e9 \u00e0 corriger les donn\u00e9es.",
                    "Nouvelle fonction : pour une mauvaise limite de vitesse, choisissez parmi de vrais panneaux ronds europ\u00e9ens (20/30/50/70/80/90/100/110/120/130 km/h) \u2014 un seul tap, aucune saisie au volant.",
                    "Nouvelle fonction : commentaire facultatif lors de l'envoi de logs depuis les param\u00e8tres (500 caract\u00e8res, compteur en direct).",
                    "Am\u00e9lioration : position GPS fig\u00e9e \u00e0 l'instant o\u00f9 vous tapez sur le m\u00e9gaphone, plus quand vous validez. Plus de d\u00e9rive de 300 m sur autoroute.",
                    "Am\u00e9lioration : page \u00ab Signalements OSM \u00bb plus claire (nom de cat\u00e9gorie lisible, mini-carte pour ajuster le marqueur)."})),
            new ChangelogEntry("2.4.32-42", ArrayListUtils.listOf(new String[]{"30 langues europ\u00e9ennes au lieu de 12 (toutes les langues officielles UE + breton, basque, corse, occitan, catalan, ukrainien).",
                    "\u00ab Partager mon cache OSM \u00bb : conversion sans perte des tuiles t\u00e9l\u00e9charg\u00e9es avec les anciennes versions, idempotent et atomique.",
                    "Mode Conduite (silencieux sur la route) s'active uniquement quand vous roulez r\u00e9ellement (>5 km/h), plus quand l'\u00e9cran GPS est ouvert \u00e0 l'arr\u00eat.",
                    "Communaut\u00e9 : d\u00e9sactiver le toggle efface aussi vos signalements locaux (droit \u00e0 l'oubli RGPD).",
                    "Toggles d'alertes (P\u00e9ages / Radars / Passages \u00e0 niveau) masquent aussi panneau + pastilles de la barre de pr\u00e9vision, pas seulement le son.",
                    "SOS Autoroute couvre 30 pays (Scandinavie, Europe centrale, Baltes), affiche jusqu'\u00e0 3 niveaux d'urgence (op\u00e9rateur + auto-club + 112).",
                    "Durcissement r\u00e9seau (HTTPS only), distance signalisation 11\u219214 sp, NaN guards, lecture atomique des bascules d'alertes."})),
            new ChangelogEntry("2.4.0-31", ArrayListUtils.listOf(new String[]{"Nouveau Mode Expert : compteur en perspective avec carte 3D des \u00e9v\u00e9nements \u00e0 venir.",
                    "Nouvelle barre de pr\u00e9vision 20 km sur le bord droit (radars, \u00e9coles, sorties, m\u00e9t\u00e9o, communaut\u00e9), avec compteur de regroupement.",
                    "Nouveau bouton SOS Autoroute : arr\u00eat > 2 min sur autoroute = bouton rouge + position + appel d'urgence op\u00e9rateur/112.",
                    "Radars officiels France (data.gouv.fr ~3 400) et Espagne (DGT NAP ~2 400).",
                    "Annonce vocale \u00e0 l'approche d'un p\u00e9age (\u00ab P\u00e9age Saint-Eulalie, 2 kilom\u00e8tres \u00bb).",
                    "Popup prix carburant / borne de recharge 2 km avant l'arriv\u00e9e.",
                    "\u00ab Autour de moi \u00bb filtr\u00e9 par type de v\u00e9hicule (essence ou \u00e9lectrique).",
                    "Pause apr\u00e8s 2 h de conduite continue (ignore arr\u00eats courts < 30 min).",
                    "Map-matching probabiliste (beta) pour r\u00e9duire les fausses alertes \u00ab hors trajet \u00bb."})),
            new ChangelogEntry("2.2.x-2.3.x", ArrayListUtils.listOf(new String[]{"Navigation vocale reb\u00e2tie : 3 niveaux d'annonces (pr\u00e9paratoire 750 m, imminent 200 m, confirmation 50 m), fusion multi-man\u0153uvres rapproch\u00e9es.",
                    "Cadre prochaine man\u0153uvre avec ic\u00f4nes vectorielles (96 types), guidage des voies (lane guidance), ETA temps r\u00e9el ajust\u00e9 \u00e0 votre vitesse.",
                    "Re-routage automatique apr\u00e8s 5 s hors trajet, d\u00e9tection de raccourci connu.",
                    "Compagnon Wear OS (Pixel Watch, Galaxy Watch 4+, OnePlus, TicWatch, Xiaomi) : vitesse, allure, distance, d\u00e9nivel\u00e9. Navigation offline re\u00e7ue du t\u00e9l\u00e9phone.",
                    "Compagnon Galaxy Watch (Tizen 5.5+) et Garmin Connect IQ (23 mod\u00e8les Edge / Forerunner / Fenix / Epix / Venu / Vivoactive).",
                    "D\u00e9marrer / arr\u00eater un trajet depuis la montre, sync historique automatique.",
                    "Bouton \u00ab Activer EltaTec sur Android Auto \u00bb avec assistant 6 \u00e9tapes.",
                    "\u00ab Sortie audio \u00bb 3 voies (Auto / Forcer m\u00e9dia / T\u00e9l\u00e9phone uniquement).",
                    "Sync trajets v\u00e9lo/pi\u00e9ton vers Health Connect (Google Fit / Strava / Samsung Health / Fitbit / Komoot).",
                    "Boucle sportive : g\u00e9n\u00e9rateur de parcours circulaires (V\u00e9lo route / VTT / Marche / Randonn\u00e9e), 3 propositions Easy/Medium/Hard.",
                    "Simulateur de navigation pour tester l'app sans rouler.",
                    "Panneau de p\u00e9age avec prix + op\u00e9rateur regroup\u00e9s."})),
            new ChangelogEntry("2.0.x-2.1.x", ArrayListUtils.listOf(new String[]{"Navigation turn-by-turn avec instructions vocales pr\u00e9-cue / confirm / arriv\u00e9e.",
                    "Cadre prochaine man\u0153uvre compact (fl\u00e8che + distance) sous le chip m\u00e9t\u00e9o.",
                    "Panneau direction d'autoroute photo-r\u00e9aliste (gantry) ~2 km avant chaque sortie.",
                    "Mode \u00ab \u00c0 pied \u00bb (marche / course / randonn\u00e9e) avec ic\u00f4ne d'activit\u00e9.",
                    "Mode ECO long trajet (~10-15 % d'\u00e9conomie batterie).",
                    "Trajets multi-\u00e9tapes (max 10 waypoints).",
                    "Chip \u00ab GPS perdu \u00bb avec compteur de derni\u00e8re position connue.",
                    "Page \u00ab \u00c0 proximit\u00e9 \u00bb unifi\u00e9e (carburant / VE / parking / services)."})),
            new ChangelogEntry("1.6.x", ArrayListUtils.listOf(new String[]{"Six nouveaux compteurs analogiques : Citro\u00ebn DS, LED ring, chronographe Le Mans, Porsche 911 GT3 (avec tachym\u00e8tre), BMW M3 E30 Bauhaus, locomotive vapeur.",
                    "Compteurs additionnels : Triple Dial (3 cadrans chrome 70s), F1 LED Thrustmaster, Map (BMW iDrive avec OSM int\u00e9gr\u00e9e).",
                    "Contribution OpenStreetMap : signalements communautaires queue-\u00e9s et soumis comme OSM Notes depuis un \u00e9cran d\u00e9di\u00e9 avec mini-carte r\u00e9-positionnable.",
                    "Alerte hauteur limite pr\u00e9dictive pour camping-cars et utilitaires.",
                    "Support RTL (arabe, h\u00e9breu) \u2014 l'interface se renverse automatiquement.",
                    "\u00ab Naviguer vers\u2026 \u00bb dans le tiroir : recherche d'adresse, contacts Android, historique 20 favoris.",
                    "Pr\u00e9-fetch carte le long du trajet d\u00e8s qu'une destination est fix\u00e9e."})),
            new ChangelogEntry("1.5.x", ArrayListUtils.listOf(new String[]{"30 langues europ\u00e9ennes \u00e0 100 % de couverture.",
                    "Prix carburant Allemagne via Tankerk\u00f6nig.",
                    "Hyst\u00e9r\u00e9sis alerte verglas pour stopper les flip-flops sur mesures m\u00e9t\u00e9o bruit\u00e9es."})),
            new ChangelogEntry("1.4.x", ArrayListUtils.listOf(new String[]{"Signalements communautaires v2 : radar, \u00e9cole, prix carburant, borne recharge, route barr\u00e9e, accident, brouillard, verglas \u2014 votes de confiance + TTL par cat\u00e9gorie.",
                    "Vue d'avion automatique au-del\u00e0 de 100 km/h sur autoroute.",
                    "Layout tablette / pliable : carte \u00e0 droite, jauge \u00e0 gauche en paysage.",
                    "Troph\u00e9es Bronze / Argent / Or / Platine / Diamant avec animations 25 / 50 / 75 / 100 %.",
                    "Estimation p\u00e9ages par classe de v\u00e9hicule (1 \u00e0 5)."})),
            new ChangelogEntry("1.3.0", ArrayListUtils.listOf(new String[]{"Bornes de recharge VE (OSM + IRVE FR + OpenChargeMap).",
                    "Station-service \u00e0 proximit\u00e9 avec marque + prix + distance.", "Troph\u00e9es (achievements).",
                    "D\u00e9tection p\u00e9ages avec catalogue barri\u00e8re-\u00e0-barri\u00e8re pr\u00e9cis.",
                    "Limites de vitesse OSM + fallback par pays.", "Master toggle communaut\u00e9 (default OFF, RGPD)."})),
            new ChangelogEntry("1.2.0", ArrayListUtils.listOf(new String[]{"Enregistreur de trajets auto-start / auto-stop avec historique SQLite + statistiques.",
                    "Cache OSM disque (TTL 30 jours, 100 Mo, \u00e9viction LRU).",
                    "HUD flottant par-dessus n'importe quelle autre app.",
                    "M\u00e9t\u00e9o embarqu\u00e9e avec effets pluie / neige."})),
            new ChangelogEntry("1.1.0", ArrayListUtils.listOf(new String[]{"Th\u00e8mes de compteur : classique, r\u00e9tro, supercar, n\u00e9on, cockpit, HUD, tactique, violet, aqua, graph, 7-segments, Citro\u00ebn CX, Peugeot 304.",
                    "Affichage digital alternatif (LCD, LED, ambre, n\u00e9on).",
                    "12 langues (FR/EN/DE/ES/IT/PT/NL/PL/NO/RO/SV/FI).",
                    "Toggle m\u00e9trique / imp\u00e9rial (km/h ou mph).", "Onboarding au premier lancement.",
                    "Mode d\u00e9mo pour la vitrine du store."})),
            new ChangelogEntry("1.0.0", ArrayListUtils.listOf(new String[]{"Compteur GPS temps r\u00e9el avec jauge analogique, d\u00e9tection limite de vitesse, alerte exc\u00e8s, vitesse moyenne.",
                    "Privacy-first : pas de compte, pas de t\u00e9l\u00e9m\u00e9trie, pas de pub. Vitesse lue depuis le GPS du t\u00e9l\u00e9phone, on-device uniquement."}))});

    /**
     * Draws a full-width card: the title in accent 14 sp semi-bold, an 8 gap, then whatever the
     * content lambda emits inside a column. $changed carries, per parameter, whether the caller
     * already knows the argument is unchanged; the method adds its own comparisons to build
     * $dirty, and uses that both to decide whether to skip the body and to tell the content lambda
     * whether it may skip too.
     */
    private static final void InfoCard(String title, ComposableContent content, ComposerBase $composer, int $changed) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        // Opens the restart group that endRestartGroup closes further down; both calls run on the
        // execute path and on the skip path, so the group is always balanced whichever branch is
        // taken.
        $composer2.startRestartGroup(-1854213170);
        // Bits under mask 6 belong to title. When they are zero the caller gave no stability
        // information, so the title is compared against the value stored from the last
        // composition.
        if (($changed & 6) == 0) {
            // A changed title records 4, an equal one records 2. With $changed 48, as every caller
            // in this class passes, an equal title gives $dirty 50 and a new one gives 52.
            $dirty = $changed | ($composer2.changed(title) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Bits under mask 48 belong to content. The callers here pass 48, so this branch is
        // skipped and the lambda is never compared; with 0 it would be compared by instance.
        if (($changed & 48) == 0) {
            // A different lambda instance records 32, the same one records 16, mirroring the 4/2
            // pair used for the title.
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // Mask 19 keeps the force bit 1, the title's 2 and the content's 16. The result equals 18
        // only when both arguments read as unchanged and no re-run was forced: $dirty 50 gives 50
        // & 19 = 18, so false is passed; $dirty 52 gives 16, so true is passed. Bit 1 is sent
        // separately as the force flag.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // Modifier order matters: width is fixed first, then the shape is clipped to 12
            // rounded corners before the dark background is painted, so the fill follows the
            // rounded outline; the 16 padding comes last, so it sits inside the coloured area and
            // pushes the text in from the card edge.
            UiModifier modifier2 = ComposeDefaults.padding(BackgroundModifiers.background(ModifierExtensions.clip(SizeModifiers.fillMaxWidth(modifier, 1.0F), RoundedShapes.rounded(12.0F)), TokensKt.getCardDark($composer2, 0), MaterialHelpers.rectangleShape), 16.0F);
            // Column children stack from the top and line up on the start edge, which keeps the
            // title and the content's lines left-aligned in left-to-right layouts.
            ColumnPolicy columnMeasurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(LayoutHelpers.top, Alignments.start, $composer2, 0);
            // The composition's compound key hash, folded to an int, is stored on the node below
            // together with the current locals so state saved for this node can be matched back to
            // this position.
            int hashKey = Long.hashCode($composer2.compoundKeyHash);
            LocalsMap localMap = $composer2.currentCompositionLocalMap();
            // materialize resolves the modifier chain against the current composition before it is
            // handed to the node.
            UiModifier modifier3 = ComposeUtils.materialize($composer2, modifier2);
            NodeFactory factory$iv = ComposeNodeSetters.constructor;
            // Starts the layout node for the column. On the first composition the composer is
            // inserting and a node is created from the factory; on later passes the existing node
            // is reused, so this branch must stay in front of the setter calls that follow.
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            // The setters push measure policy, composition locals, key hash, deactivation callback
            // and finally the modifier onto the node; they run on every execution so a changed
            // theme colour or padding reaches the existing node.
            NodeUpdater.set($composer2, ComposeNodeSetters.setMeasurePolicy, columnMeasurePolicy);
            NodeUpdater.set($composer2, ComposeNodeSetters.setCompositionLocals, localMap);
            Integer hashKeyBoxed = hashKey;
            NodeUpdater.set($composer2, ComposeNodeSetters.setCompositeKeyHash, hashKeyBoxed);
            NodeUpdater.apply($composer2, ComposeNodeSetters.onDeactivate);
            NodeUpdater.set($composer2, ComposeNodeSetters.setModifier, modifier3);
            // The title's accent colour comes from a getter with no composer argument, unlike the
            // card and text colours, which are read through the composer.
            long accent = TokensKt.getAccent();
            ColorTokens semiBold = ColorTokens.semiBold;
            // $dirty & 14 forwards the title's own change bits so the text call can skip work when
            // the title is unchanged; the other flag words are constants for the fixed arguments.
            TextComposables.text(title, null, accent, MathUtils.sp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2,
                    $dirty & 14 | 0x186180, 0, 262058);
            // Fixed 8 gap between the title and the card body, independent of the content lambda.
            RecomposeUtils.spacer($composer2, SizeModifiers.height(modifier, 8.0F));
            Integer contentFlags = $dirty & 112 | 6;
            // Runs the caller's body in the shared column scope so its children become children of
            // this card's column node.
            content.invoke(ColumnScopeImpl.INSTANCE, $composer2, contentFlags);
            // Closes the column node opened above; the true argument matches a node end rather
            // than a plain group end.
            $composer2.end(true);
        } else {
            // Nothing changed and no re-run was forced, so the stored output is kept and the
            // composer jumps past this group.
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that can invalidate it;
        // only when a scope exists is a re-run callback attached.
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback keeps the original $changed, not $dirty, together with the same title
            // and content, so a later re-run starts the comparison afresh with the arguments of
            // this call.
            endRestartGroup.block = new BitmapArgsCallback($changed, 8, title, content);
        }
    }

    /**
     * Re-run entry for InfoCard: forces execution by setting bit 1 in $changed before it passes
     * through updateChangedFlags, so the shouldExecute check at the top of the card receives a set
     * force flag even when the arguments match. The trailing int is not read.
     */
    private static final UnitResult InfoCard$lambda$1(String str, ComposableContent composableContent, int $changed, ComposerBase $composer, int i) {
        ComposerBase $composer2 = $composer;
        InfoCard(str, composableContent, $composer2, RecomposeUtils.updateChangedFlags($changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Entry composable for the screen. onBack is the only input, handed both to ModalHost and to
     * the header's back control. Everything else comes from AppSettings labels, theme tokens and
     * the remembered visibility state; order of the body is header row, cards, attribution, then
     * the optional dialog outside the column.
     */
    public static final void InfoScreen(ClickAction onBack, ComposerBase $composer, int $changed) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1173104963);
        // onBack's bits sit under mask 6; with no caller information the lambda is compared by
        // instance, and a different instance records 4, the same one 2.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onBack) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Mask 3 keeps the force bit and onBack's 2; it equals 2 only when onBack is the same
        // instance and no re-run was forced, which is the one case where the body may be skipped.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // onBack is the second argument here, so its change bits are shifted from the first
            // parameter slot into the second: $dirty 4 becomes 4 << 3 = 32, and & 112 keeps just
            // that field. The trailing 1 is a separate flag word passed unchanged.
            BackgroundModifiers.ModalHost(false, onBack, $composer2, $dirty << 3 & 112, 1);
            // First composition finds the empty marker in this slot and creates the state; later
            // compositions get the same object back, so the dialog's open or closed state survives
            // recomposition of the screen.
            Object value$iv$iv = $composer2.rememberedValue();
            ComposerEmpty empty = ComposerEmptyHolder.empty;
            if (value$iv$iv == empty) {
                // The state starts as Boolean false, so the dialog is closed each time the screen
                // enters composition fresh; it holds a Boolean despite the type name.
                value$iv$iv = FloatStateFactory.mutableStateOf(Boolean.FALSE);
                $composer2.updateRememberedValue(value$iv$iv);
            }
            // Whether the "what's new" dialog is showing
            MutableFloatState2 mutableFloatState2 = (MutableFloatState2) value$iv$iv;
            ModifierCompanion modifier2 = ModifierCompanion.INSTANCE;
            // Chain order: fill the screen, paint the dark background edge to edge, inset the
            // content away from system areas, make it scroll with a remembered scroll position,
            // then pad 16. Because padding follows the scroll, the 16 gap scrolls with the content
            // rather than staying fixed at the viewport edge.
            UiModifier modifier5 = ComposeDefaults.padding(ModifierExtensions.verticalScroll(LayoutHelpers.insetsPadding(BackgroundModifiers.background(SizeModifiers.fillMaxSize(modifier2, 1.0F), TokensKt.getBgDark($composer2, 0), MaterialHelpers.rectangleShape)), ModifierExtensions.rememberScrollState($composer2), true), 16.0F);
            // Same top-aligned, start-aligned column policy as the cards, so card titles line up
            // with the header row.
            ColumnPolicy columnMeasurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(LayoutHelpers.top, Alignments.start, $composer2, 0);
            int hashKey = Long.hashCode($composer2.compoundKeyHash);
            LocalsMap localMap = $composer2.currentCompositionLocalMap();
            UiModifier modifier6 = ComposeUtils.materialize($composer2, modifier5);
            // One node factory is reused for every layout node opened in this method; the row
            // below draws on the same factory object.
            NodeFactory factory$iv = ComposeNodeSetters.constructor;
            $composer2.startReusableNode();
            // Creates the outer column node on first composition and reuses it afterwards; the
            // setters must follow this step because they write onto whichever node is current.
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            // The setter objects are held in locals so the header row below can reuse them instead
            // of reading them again.
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set($composer2, setMeasurePolicy, columnMeasurePolicy);
            NodeSetter setLocals = ComposeNodeSetters.setCompositionLocals;
            NodeUpdater.set($composer2, setLocals, localMap);
            Integer hashKeyBoxed = hashKey;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            NodeUpdater.set($composer2, setKeyHash, hashKeyBoxed);
            NodeCallback onDeactivate = ComposeNodeSetters.onDeactivate;
            NodeUpdater.apply($composer2, onDeactivate);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set($composer2, setModifier, modifier6);
            // Header row: back button, logo, title and the "what's new" button
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Row children are centred vertically, so the 24 logo, the 22 sp title and the button
            // line up on a shared centre line despite their different heights.
            RowPolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(LayoutHelpers.start, centerVertically, $composer2, 48);
            int hashKey2 = Long.hashCode($composer2.compoundKeyHash);
            LocalsMap localMap2 = $composer2.currentCompositionLocalMap();
            // The row takes the bare modifier, so it has no padding or size of its own and only
            // fills what its children need within the column.
            UiModifier modifier13 = ComposeUtils.materialize($composer2, modifier2);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(factory$iv);
            } else {
                $composer2.useNode();
            }
            NodeUpdater.set($composer2, setMeasurePolicy, rowMeasurePolicy);
            NodeUpdater.set($composer2, setLocals, localMap2);
            // Writes the row's key hash and applies onDeactivate in one helper call, matching what
            // the outer column did with separate set and apply calls.
            ComposeInlines.updateCompositeKeyHash(hashKey2, $composer2, setKeyHash, $composer2, onDeactivate);
            NodeUpdater.set($composer2, setModifier, modifier13);
            // Holder of composable lambdas that capture nothing, so the same instances are reused
            // on every pass and the calls receiving them can see an unchanged argument.
            ComposableSingletons$InfoScreenKt singletons = ComposableSingletons$InfoScreenKt.INSTANCE;
            // Passes onBack first, with $dirty & 14 forwarding its change bits, plus a lambda from
            // the holder as the control's content; the remaining arguments are left to their
            // defaults as signalled by the final mask 62.
            ArrayListUtils.topBar(onBack, null, false, null, null, singletons.getLambda$_63701061$app(), $composer2, $dirty & 14 | 0x180000, 62);
            VectorImage logo = IconImages.logo();
            long accent = TokensKt.getAccent();
            // The logo is drawn at 24 in accent colour.
            IconComposables.icon(logo, null, SizeModifiers.size(modifier2, 24.0F), accent, $composer2, 3504, 0);
            // 10 horizontal gap between logo and title.
            RecomposeUtils.spacer($composer2, SizeModifiers.width(modifier2, 10.0F));
            long textPrimary = TokensKt.getTextPrimary($composer2, 0);
            long titleSize = MathUtils.sp(22);
            ColorTokens bold = ColorTokens.bold;
            // The title takes weight 1 with fill, so it absorbs all width left after the back
            // control and logo, which pushes the button that follows to the far end of the row.
            TextComposables.text("EltaTec", new LayoutWeightElement(1.0F, true), textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, $composer2, 1597446, 0, 262056);
            // The click action is remembered in a slot of its own, created once around the
            // visibility state; giving the button the same instance on every pass lets it treat
            // its callback as unchanged.
            Object object$iv$iv = $composer2.rememberedValue();
            if (object$iv$iv == empty) {
                object$iv$iv = new FunctionWrapper(mutableFloatState2, 8);
                $composer2.updateRememberedValue(object$iv$iv);
            }
            // The button's label comes from another static lambda in the holder; its click action
            // is the remembered wrapper built above.
            MaterialHelpers.textButton((ClickAction) object$iv$iv, null, false, null, null, null, singletons.getLambda$_436104870$app(), $composer2, 805306374, 510);
            // Closes the header row node and then lays a gap of 24 under it before the first card.
            ComposeInlines.endNodeAndSpace($composer2, true, modifier2, 24.0F, $composer2);
            Context context = (Context) $composer2.consume(AndroidLocals.localContext);
            AppSettings settings = AppSettings.INSTANCE;
            InfoCard(settings.label("info_copyright"), ComposableLambdaFactory.rememberLambda(1971078773, new CopyrightLambda(3, context), $composer2), $composer2, 48);
            // The other five cards have capture-free bodies from the holder; each title comes from
            // labelText with a settings key and a 12 argument. The calls run in source order, so
            // this sequence is the order the cards appear on screen.
            InfoCard(AngleMath.labelText(modifier2, 12.0F, $composer2, settings, "info_gps_title"), singletons.getLambda$_1617042580$app(), $composer2, 48);
            InfoCard(AngleMath.labelText(modifier2, 12.0F, $composer2, settings, "info_alerts_title"), singletons.getLambda$_1435309331$app(), $composer2, 48);
            InfoCard(AngleMath.labelText(modifier2, 12.0F, $composer2, settings, "info_weather_title"), singletons.getLambda$_1253576082$app(), $composer2, 48);
            InfoCard(AngleMath.labelText(modifier2, 12.0F, $composer2, settings, "info_fuel_title"), singletons.getLambda$_1071842833$app(), $composer2, 48);
            InfoCard(AngleMath.labelText(modifier2, 12.0F, $composer2, settings, "info_legal_title"), singletons.getLambda$_890109584$app(), $composer2, 48);
            // The attribution line also goes through labelText, with 24 instead of the 12 used for
            // the card titles.
            String str6 = AngleMath.labelText(modifier2, 24.0F, $composer2, settings, "osm_attribution");
            long textMuted = TokensKt.getTextMuted($composer2, 0);
            long attributionSize = MathUtils.sp(11);
            // Full width, muted colour and 11 sp make the attribution the smallest text on the
            // screen.
            TextComposables.text(str6, SizeModifiers.fillMaxWidth(modifier2, 1.0F), textMuted, attributionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2,
                    24624, 0, 262120);
            // Trailing 16 gap so the last line is not flush with the bottom of the scrolled
            // content.
            RecomposeUtils.spacer($composer2, SizeModifiers.height(modifier2, 16.0F));
            // Closes the outer column before the dialog branch, so the dialog is not a child of
            // the scrolling column and is not laid out or scrolled with it.
            $composer2.end(true);
            // The state is read during composition, which ties this branch to it: flipping the
            // Boolean causes this scope to be composed again with the other branch.
            if (InfoScreen$lambda$1(mutableFloatState2)) {
                // Each branch gets its own replace group key, and the false branch opens and
                // closes an empty group, so the slot structure has the same shape on both sides
                // and switching does not misalign later groups.
                $composer2.startReplaceGroup(-174234597);
                // The dismiss action is remembered separately from the open action, again created
                // once around the same state object, so both closures share the one Boolean.
                Object object$iv$iv$iv = $composer2.rememberedValue();
                if (object$iv$iv$iv == empty) {
                    object$iv$iv$iv = new FunctionWrapper(mutableFloatState2, 9);
                    $composer2.updateRememberedValue(object$iv$iv$iv);
                }
                // Flag 6 marks the dismiss action as known, so WhatsNewDialog does not compare it;
                // as it is the remembered instance it does not change between passes anyway.
                WhatsNewDialog((ClickAction) object$iv$iv$iv, $composer2, 6);
                $composer2.end(false);
            } else {
                $composer2.startReplaceGroup(-174169249);
                $composer2.end(false);
            }
        } else {
            // Skipping leaves both the column and any open dialog as they were; the dialog branch
            // is only revisited when the screen executes.
            $composer2.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback holds onBack and the caller's original $changed so a later re-run of
            // the screen compares from the same starting point as this call.
            endRestartGroup.block = new UpdateBlock(onBack, $changed, 5);
        }
    }

    /**
     * Reads the dialog-visibility state and unboxes it; the getValue call is what registers the
     * read in the composition.
     */
    private static final boolean InfoScreen$lambda$1(MutableFloatState2 $whatsNewVisible) {
        return ((Boolean) $whatsNewVisible.getValue()).booleanValue();
    }

    /**
     * Writes the dialog-visibility state; hideWhatsNewAction and showWhatsNewAction are the two
     * callers, passing false and true.
     */
    private static final void InfoScreen$lambda$2(MutableFloatState2 $whatsNewVisible, boolean z) {
        $whatsNewVisible.setValue(Boolean.valueOf(z));
    }

    /**
     * Click handler for the website link: builds a VIEW intent for the fixed address, adds a
     * launch flag and starts it through the captured context. Any Throwable, such as no app able
     * to handle the address, is swallowed, so a failed tap does nothing and the screen stays up.
     * The scope argument is not read.
     */
    private static final UnitResult InfoScreen$lambda$3$1$0$0(ColumnContentScope $this$InfoCard, Context $context) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.acme-apps.example")).addFlags(268435456);
            $context.startActivity(intent);
        } catch (Throwable th) {
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult InfoScreen$lambda$3$1(Context $context, ColumnContentScope $this$InfoCard, ComposerBase $composer, int $changed) {
        // Only reached when the caller passes no scope information; the scope is then compared,
        // recording 4 when different and 2 when equal.
        if (($changed & 6) == 0) {
            $changed |= ((ComposerImpl) $composer).changed($this$InfoCard) ? 4 : 2;
        }
        // Same 19-versus-18 test as in InfoCard, here over the force bit, the scope's 2 and the 16
        // that InfoCard copied from the content's own bits.
        boolean shouldRun = ($changed & 19) != 18;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($changed & 1, shouldRun)) {
            InfoText(ComposeInlines.concat("\u00a9 2026 Acme Apps. ", AppSettings.INSTANCE.label("info_rights")), $composer2, 0);
            // The version text is a literal, separate from the CHANGELOG entries, so a new release
            // means updating this string, the dialog header and the list.
            InfoText("Version 2.7.0", $composer2, 0);
            long accent = TokensKt.getAccent();
            long linkSize = MathUtils.sp(13);
            // A small padding with a mask of 13 choosing which sides take their defaults; only one
            // of the four values is non-zero.
            UiModifier linkModifier = ComposeDefaults.paddingSides(ModifierCompanion.INSTANCE, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            // ($changed & 14) == 4 is true only when the scope was compared and found different;
            // together with a new context instance this forces a fresh click lambda.
            boolean scopeChanged = ($changed & 14) == 4;
            boolean invalid = $composer2.changedInstance($context) | scopeChanged;
            Object onClick = $composer2.rememberedValue();
            // The click lambda is rebuilt when its captures changed or on first composition,
            // otherwise the stored one is reused; with 54 from InfoCard the scope bit is never 4,
            // so in practice only the context decides.
            if (invalid || onClick == ComposerEmptyHolder.empty) {
                onClick = new OpenWebsiteLambda($this$InfoCard, $context, 0);
                $composer2.updateRememberedValue(onClick);
            }
            // The link is accent-coloured, 13 sp and underlined, and made clickable through the
            // remembered lambda; mask 15 leaves the other clickable arguments to their defaults.
            TextComposables.text("www.acme-apps.example", ClickableExtensions.clickable(linkModifier, false, null, (ClickAction) onClick, 15), accent, linkSize, null, null, null, 0L, TextDecorations.underline,
                    null, 0L, 0, false, 0, 0, null, $composer2, 805331334, 0, 261608);
        } else {
            $composer2.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Action that sets the dialog state to false, closing the dialog on the next composition.
     */
    private static final UnitResult hideWhatsNewAction(MutableFloatState2 mutableFloatState2) {
        InfoScreen$lambda$2(mutableFloatState2, false);
        return UnitResult.INSTANCE;
    }

    /**
     * Action that sets the dialog state to true, opening the dialog on the next composition.
     */
    private static final UnitResult showWhatsNewAction(MutableFloatState2 mutableFloatState2) {
        InfoScreen$lambda$2(mutableFloatState2, true);
        return UnitResult.INSTANCE;
    }

    /**
     * Re-run entry for InfoScreen: sets the force bit before the flags pass through
     * updateChangedFlags, so the screen body executes even when onBack is unchanged. The final int
     * is not read.
     */
    private static final UnitResult InfoScreen$lambda$5(ClickAction onBack, int $changed, ComposerBase $composer, int i) {
        InfoScreen(onBack, $composer, RecomposeUtils.updateChangedFlags($changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Body-text style shared by card contents: 13 sp in the primary text colour at 85 % alpha,
     * with a 19 sp value passed in a later size slot. It has package visibility rather than
     * private, unlike the other composables here. Only the text is compared; an equal string with
     * no force bit skips the call.
     */
    static final void InfoText(String text, ComposerBase $composer, int $changed) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(1612991915);
        // text is the only parameter, so the mask 6 test and the 4/2 marking work as in InfoCard's
        // title.
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer2.changed(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        // Mask 3 keeps the force bit and the text's 2; equal text and no force give 2, which lets
        // the text call be skipped.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // The colour is recomputed from the theme token on each execution, so a theme change
            // still reaches the text when the body runs.
            TextComposables.text(text, null, ColorUtils.withAlpha(0.85F, TokensKt.getTextPrimary($composer2, 0)), MathUtils.sp(13), null, null, null, 0L, null, null, MathUtils.sp(19), 0, false, 0, 0, null, $composer2, $dirty & 14 | 0x6000, 48, 260074);
        } else {
            $composer2.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback holds the original $changed and text for a standalone re-run of this
            // line.
            endRestartGroup.block = new TextUpdateBlock($changed, 1, text);
        }
    }

    /**
     * Re-run entry for InfoText, setting the force bit before updateChangedFlags so the text is
     * redrawn even if the string is equal.
     */
    private static final UnitResult InfoText$lambda$0(String str, int $changed, ComposerBase $composer, int i) {
        ComposerBase $composer2 = $composer;
        InfoText(str, $composer2, RecomposeUtils.updateChangedFlags($changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Hosts the release-notes dialog: dialogHost receives onDismiss as its dismiss request, a
     * DialogOptions value and a remembered body lambda that captures onDismiss. The dialog stays
     * composed only while InfoScreen's state is true, so onDismiss has to clear that state or the
     * dialog will remain on screen.
     */
    private static final void WhatsNewDialog(ClickAction onDismiss, ComposerBase $composer, int $changed) {
        int $dirty;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-703927996);
        if (($changed & 6) == 0) {
            // onDismiss is compared by instance unless the caller marks it known; InfoScreen
            // passes 6, so this comparison is skipped.
            $dirty = ($composer2.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Equal onDismiss and no force bit give 2 under mask 3, letting the whole dialog call be
        // skipped.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // $dirty & 14 forwards onDismiss's bits to the host, and the constant 432 marks the
            // options and body arguments, which are new each pass and remembered respectively.
            ComposeDefaults.dialogHost(onDismiss, new DialogOptions(3), ComposableLambdaFactory.rememberLambda(-1252942693, new DialogContent(onDismiss, 6), $composer2), $composer2, $dirty & 14 | 432, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        RestartScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new UpdateBlock(onDismiss, $changed, 4);
        }
    }

    /**
     * Dialog body: a full-screen translucent scrim padded 24, a centred card 94 % of the width
     * with 14 rounded corners and padding 20, and inside it a title row, a version line, a
     * height-capped scrolling list of releases and a close button at the end. Mask 3 on $changed
     * decides whether to skip, as in the other composables.
     */
    private static final UnitResult WhatsNewDialog$lambda$0(ClickAction onDismiss, ComposerBase $composer, int $changed) {
        HorizontalArrangement start = LayoutHelpers.start;
        boolean shouldRun = ($changed & 3) != 2;
        ComposerImpl $composer3 = (ComposerImpl) $composer;
        if ($composer3.shouldExecute($changed & 1, shouldRun)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier fillScreen = SizeModifiers.fillMaxSize(companion, 1.0F);
            // The scrim colour is a packed ARGB constant handed to the colour helper.
            long scrimColor = ComposeUtils.color(3422552064L);
            PlainShape rectangle = MaterialHelpers.rectangleShape;
            // Translucent scrim behind the dialog card
            UiModifier scrimBox = ComposeDefaults.padding(BackgroundModifiers.background(fillScreen, scrimColor, rectangle), 24.0F);
            // The box centres its single child, the card, both ways; the false argument leaves
            // propagation of min constraints off.
            BoxPolicy boxAlignment = BoxLayout.boxMeasurePolicy(Alignments.center, false);
            int hashKey = Long.hashCode($composer3.compoundKeyHash);
            LocalsMap localMap = $composer3.currentCompositionLocalMap();
            UiModifier modifier4 = ComposeUtils.materialize($composer3, scrimBox);
            // The same node factory is used for every layout node in the dialog, including the
            // per-note rows further down.
            NodeFactory factory$iv = ComposeNodeSetters.constructor;
            $composer3.startReusableNode();
            if ($composer3.inserting) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
            NodeUpdater.set($composer3, setMeasurePolicy, boxAlignment);
            NodeSetter setLocals = ComposeNodeSetters.setCompositionLocals;
            NodeUpdater.set($composer3, setLocals, localMap);
            Integer hashKeyBoxed = hashKey;
            NodeSetter setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            NodeUpdater.set($composer3, setKeyHash, hashKeyBoxed);
            NodeCallback onDeactivate = ComposeNodeSetters.onDeactivate;
            NodeUpdater.apply($composer3, onDeactivate);
            NodeSetter setModifier = ComposeNodeSetters.setModifier;
            NodeUpdater.set($composer3, setModifier, modifier4);
            // The card takes 94 % of the padded width, is clipped to 14 corners before its
            // background so the fill follows the rounding, and pads 20 inside.
            UiModifier modifier5 = ComposeDefaults.padding(BackgroundModifiers.background(ModifierExtensions.clip(SizeModifiers.fillMaxWidth(companion, 0.94F), RoundedShapes.rounded(14.0F)), TokensKt.getBgDark($composer3, 0), rectangle), 20.0F);
            VerticalArrangement top = LayoutHelpers.top;
            HorizontalAlignment alignStart = Alignments.start;
            // top and alignStart are kept in locals because the inner list column below reuses
            // them.
            ColumnPolicy columnMeasurePolicy = ColumnMeasurePolicyFactory.columnMeasurePolicy(top, alignStart, $composer3, 0);
            int hashKey2 = Long.hashCode($composer3.compoundKeyHash);
            LocalsMap localMap2 = $composer3.currentCompositionLocalMap();
            UiModifier modifier6 = ComposeUtils.materialize($composer3, modifier5);
            $composer3.startReusableNode();
            if ($composer3.inserting) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            NodeUpdater.set($composer3, setMeasurePolicy, columnMeasurePolicy);
            NodeUpdater.set($composer3, setLocals, localMap2);
            ComposeInlines.updateCompositeKeyHash(hashKey2, $composer3, setKeyHash, $composer3, onDeactivate);
            NodeUpdater.set($composer3, setModifier, modifier6);
            // Title row: icon, title and close button
            RowPolicy titleRowPolicy = RowLayout.rowMeasurePolicy(start, Alignments.centerVertically, $composer3, 48);
            int hashKey3 = Long.hashCode($composer3.compoundKeyHash);
            LocalsMap localMap3 = $composer3.currentCompositionLocalMap();
            // The title row gets the bare modifier, so its width comes from the card's column.
            UiModifier modifier7 = ComposeUtils.materialize($composer3, companion);
            $composer3.startReusableNode();
            if ($composer3.inserting) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            NodeUpdater.set($composer3, setMeasurePolicy, titleRowPolicy);
            NodeUpdater.set($composer3, setLocals, localMap3);
            ComposeInlines.updateCompositeKeyHash(hashKey3, $composer3, setKeyHash, $composer3, onDeactivate);
            NodeUpdater.set($composer3, setModifier, modifier7);
            VectorImage whatsNewIcon = IconVectors.whatsNew();
            long accent = TokensKt.getAccent();
            // Icon size 22 and an 8 gap put the title text 30 in from the card's content edge.
            IconComposables.icon(whatsNewIcon, null, SizeModifiers.size(companion, 22.0F), accent, $composer3, 3504, 0);
            RecomposeUtils.spacer($composer3, SizeModifiers.width(companion, 8.0F));
            String lang = AppSettings.INSTANCE.label("info_whats_new_title");
            long textPrimary = TokensKt.getTextPrimary($composer3, 0);
            long titleSize = MathUtils.sp(18);
            ColorTokens bold = ColorTokens.bold;
            // The title takes weight 1 with fill, pushing the close control that follows to the
            // right end of the row.
            TextComposables.text(lang, new LayoutWeightElement(1.0F, true), textPrimary, titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer3,
                    1597440, 0, 262056);
            // The close control gets onDismiss directly, so tapping it runs the same callback the
            // dialog host uses for its own dismissal; its content is a static lambda.
            ArrayListUtils.topBar(onDismiss, null, false, null, null, ComposableSingletons$InfoScreenKt.INSTANCE.getLambda$1152239769$app(), $composer3,
                    1572864, 62);
            // Closes the title row so the version line and list stack beneath it in the card's
            // column.
            $composer3.end(true);
            long textMuted = TokensKt.getTextMuted($composer3, 0);
            long versionSize = MathUtils.sp(12);
            TextComposables.text("Version 2.7.0", ComposeDefaults.paddingSides(companion, 30.0F, 0.0F, 0.0F, 12.0F, 6), textMuted, versionSize, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, $composer3, 24624, 0, 262120);
            // Scrollable release list, capped in height
            UiModifier list = ModifierExtensions.verticalScroll(SizeModifiers.heightIn(companion, 0.0F, 480.0F, 1), ModifierExtensions.rememberScrollState($composer3), true);
            // The box anchors the list column at top start; it exists so the capped, scrolling
            // modifier has a node to sit on.
            BoxPolicy boxMeasurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false);
            int hashKey4 = Long.hashCode($composer3.compoundKeyHash);
            LocalsMap localMap4 = $composer3.currentCompositionLocalMap();
            UiModifier modifier8 = ComposeUtils.materialize($composer3, list);
            $composer3.startReusableNode();
            if ($composer3.inserting) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            NodeUpdater.set($composer3, setMeasurePolicy, boxMeasurePolicy);
            NodeUpdater.set($composer3, setLocals, localMap4);
            ComposeInlines.updateCompositeKeyHash(hashKey4, $composer3, setKeyHash, $composer3, onDeactivate);
            NodeUpdater.set($composer3, setModifier, modifier8);
            // The inner column stacks releases top to bottom and reuses the same arrangement and
            // alignment as the card.
            ColumnPolicy columnMeasurePolicy2 = ColumnMeasurePolicyFactory.columnMeasurePolicy(top, alignStart, $composer3, 0);
            int hashKey5 = Long.hashCode($composer3.compoundKeyHash);
            LocalsMap localMap5 = $composer3.currentCompositionLocalMap();
            UiModifier modifier9 = ComposeUtils.materialize($composer3, companion);
            $composer3.startReusableNode();
            if ($composer3.inserting) {
                $composer3.createNode(factory$iv);
            } else {
                $composer3.useNode();
            }
            NodeUpdater.set($composer3, setMeasurePolicy, columnMeasurePolicy2);
            NodeUpdater.set($composer3, setLocals, localMap5);
            ComposeInlines.updateCompositeKeyHash(hashKey5, $composer3, setKeyHash, $composer3, onDeactivate);
            NodeUpdater.set($composer3, setModifier, modifier9);
            // The whole release loop sits in one replace group, and each release gets its own
            // nested group, so list length can differ between passes without disturbing the slot
            // table around it.
            $composer3.startReplaceGroup(1111146055);
            // Walks CHANGELOG in list order; an empty list produces only the open and close of
            // this group and a zero-height scroll area.
            for (ChangelogEntry release : CHANGELOG) {
                // first and second are untyped fields of the entry, so both are cast; a non-String
                // label or non-List notes would fail here at runtime.
                String str = (String) release.first;
                List notes = (List) release.second;
                // Each release label is prefixed with a star glyph and two spaces, then drawn bold
                // in accent 14 sp.
                String headline = ComposeInlines.concat("\u2726  ", str);
                long headlineColor = TokensKt.getAccent();
                long headlineSize = MathUtils.sp(14);
                ColorTokens headlineWeight = ColorTokens.bold;
                TextComposables.text(headline, ComposeDefaults.paddingSides(companion, 0.0F, 10.0F, 0.0F, 6.0F, 5), headlineColor, headlineSize, null, headlineWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, $composer3, 1597872, 0, 262056);
                // The per-release group wraps its notes so a release gaining or losing notes only
                // reshapes this group.
                $composer3.startReplaceGroup(1111158305);
                // Each note becomes a row holding a bullet and the text; a release with an empty
                // note list shows only its headline.
                for (String bulletItem : (List<String>) notes) {
                    // A small symmetric padding separates consecutive notes; mask 1 leaves one of
                    // the two values at its default.
                    UiModifier bulletModifier = ComposeDefaults.paddingSymmetric(companion, 0.0F, 3.0F, 1);
                    // Row children align to the top, so on a note that wraps over several lines
                    // the bullet stays beside the first line.
                    RowPolicy rowMeasurePolicy = RowLayout.rowMeasurePolicy(start, Alignments.top, $composer3, 0);
                    int hashKey6 = Long.hashCode($composer3.compoundKeyHash);
                    LocalsMap localMap6 = $composer3.currentCompositionLocalMap();
                    UiModifier modifier10 = ComposeUtils.materialize($composer3, bulletModifier);
                    // The factory is read again inside the loop, which yields the same object as
                    // the factory local above.
                    NodeFactory factory$iv2 = ComposeNodeSetters.constructor;
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        // Each bullet row is its own layout node, created on first composition and
                        // reused on later passes for the same position in the list.
                        $composer3.createNode(factory$iv2);
                    } else {
                        $composer3.useNode();
                    }
                    NodeUpdater.set($composer3, ComposeNodeSetters.setMeasurePolicy, rowMeasurePolicy);
                    NodeUpdater.set($composer3, ComposeNodeSetters.setCompositionLocals, localMap6);
                    Integer hashKey6Boxed = hashKey6;
                    NodeUpdater.set($composer3, ComposeNodeSetters.setCompositeKeyHash, hashKey6Boxed);
                    NodeUpdater.apply($composer3, ComposeNodeSetters.onDeactivate);
                    NodeUpdater.set($composer3, ComposeNodeSetters.setModifier, modifier10);
                    // The bullet glyph is muted and the same 13 sp as the note, so it sits on the
                    // same baseline.
                    TextComposables.text("\u2022  ", null, TokensKt.getTextMuted($composer3, 0), MathUtils.sp(13), null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, $composer3, 24582, 0, 262122);
                    long bulletColor = TokensKt.getTextPrimary($composer3, 0);
                    long bulletSize = MathUtils.sp(13);
                    // The note takes weight 1 with fill, so it gets all width left after the
                    // bullet and wraps within it instead of running past the card edge.
                    TextComposables.text(bulletItem, new LayoutWeightElement(1.0F, true), bulletColor, bulletSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, $composer3, 24576, 0, 262120);
                    // Closes the bullet row node for this note.
                    $composer3.end(true);
                }
                // Closes the per-release group opened before the notes loop; false marks it as a
                // plain group rather than a node.
                $composer3.end(false);
            }
            // Closes, in order, the loop's replace group, then the inner list column node and the
            // scrolling box node, which matches the false, true, true arguments.
            ComposeInlines.endGroups($composer3, false, true, true);
            // 12 gap between the end of the scroll area and the close button.
            RecomposeUtils.spacer($composer3, SizeModifiers.height(companion, 12.0F));
            HorizontalAlignment alignEnd = Alignments.end;
            // The second close control is aligned to the card's end edge and also calls onDismiss,
            // so both controls close the dialog the same way.
            MaterialHelpers.textButton(onDismiss, new AlignElement(alignEnd), false, null, null, null,
                    ComposableSingletons$InfoScreenKt.INSTANCE.getLambda$1534522836$app(), $composer3, 805306368, 508);
            // Closes the card column and then the scrim box, balancing the two nodes opened at the
            // start of the body.
            $composer3.end(true);
            $composer3.end(true);
        } else {
            // Skipping keeps the whole dialog body as it was when nothing changed and no re-run
            // was forced.
            $composer3.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Re-run entry for WhatsNewDialog: the force bit is set before updateChangedFlags, so the
     * dialog executes even with the same onDismiss. The last int is not read.
     */
    private static final UnitResult WhatsNewDialog$lambda$1(ClickAction clickAction, int $changed, ComposerBase $composer, int i) {
        ComposerBase $composer2 = $composer;
        WhatsNewDialog(clickAction, $composer2, RecomposeUtils.updateChangedFlags($changed | 1));
        return UnitResult.INSTANCE;
    }

    /**
     * Public forwarder to the dialog body; it lets another class invoke the private body while
     * keeping the same argument order.
     */
    public static UnitResult whatsNewDialogContent(ClickAction onDismiss, ComposerBase $composer, int $changed) {
        return WhatsNewDialog$lambda$0(onDismiss, $composer, $changed);
    }

    /**
     * Public forwarder to the dialog's re-run entry, keeping the $changed-before-composer argument
     * order.
     */
    public static UnitResult whatsNewDialogRestart(ClickAction onDismiss, int $changed, ComposerBase $composer, int i) {
        return WhatsNewDialog$lambda$1(onDismiss, $changed, $composer, i);
    }

    /**
     * Public forwarder that sets the dialog state to true.
     */
    public static UnitResult showWhatsNew(MutableFloatState2 mutableFloatState2) {
        return showWhatsNewAction(mutableFloatState2);
    }

    /**
     * Public forwarder to the screen's re-run entry; the trailing int is passed through and not
     * read.
     */
    public static UnitResult infoScreenRestart(ClickAction onBack, int $changed, ComposerBase $composer, int i) {
        return InfoScreen$lambda$5(onBack, $changed, $composer, i);
    }

    /**
     * Public forwarder to the website click handler, exposing it with the card scope and context
     * it expects.
     */
    public static UnitResult openWebsite(ColumnContentScope $this$InfoCard, Context $context) {
        return InfoScreen$lambda$3$1$0$0($this$InfoCard, $context);
    }

    /**
     * Public forwarder that sets the dialog state to false.
     */
    public static UnitResult hideWhatsNew(MutableFloatState2 mutableFloatState2) {
        return hideWhatsNewAction(mutableFloatState2);
    }

    /**
     * Public forwarder to InfoText's re-run entry.
     */
    public static UnitResult infoTextRestart(String str, int $changed, ComposerBase $composer, int i) {
        return InfoText$lambda$0(str, $changed, $composer, i);
    }

    public static UnitResult copyrightCardContent(Context $context, ColumnContentScope $this$InfoCard, ComposerBase $composer, int $changed) {
        return InfoScreen$lambda$3$1($context, $this$InfoCard, $composer, $changed);
    }

    /**
     * Public forwarder to InfoCard's re-run entry, passing title, content and the original
     * $changed through unchanged.
     */
    public static UnitResult infoCardRestart(String str, ComposableContent composableContent, int $changed, ComposerBase $composer, int i) {
        return InfoCard$lambda$1(str, composableContent, $changed, $composer, i);
    }
}
