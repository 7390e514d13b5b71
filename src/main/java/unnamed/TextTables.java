/*
 * Holds fixed localized strings and menu-id tables as public static final arrays; the class has no
 * methods, only data built once during static initialization. Most tables are six-entry arrays
 * indexed by a language number from 0 to 5 in the order English, French, Italian, German, Spanish,
 * Portuguese. Two menu tables gather those arrays into rows that line up element for element with
 * id arrays, so a caller picks an item row, reads the label at a language column and reads the id
 * at the same row. The array references are final but their elements remain writable.
 */
package unnamed;

public final class TextTables {
	/**
	 * Mutable public static flag that starts false, as every static boolean does; nothing in this
	 * class reads or writes it.
	 */
	public static boolean enabled;

	/**
	 * Each per-item label array from here through controlsTexts holds exactly six strings in the
	 * fixed language order, so index 0 is English and index 5 is Portuguese; exitLabels[3] is
	 * "Ende".
	 */
	public static final String[] exitLabels = {"Exit", "Quitter", "Esci", "Ende", "Salir", "Sair"};
	/**
	 * Italian and German share "Info", and Spanish and Portuguese share "Acerca de", so equal
	 * strings at different indexes are expected and a label cannot be mapped back to its language
	 * by value.
	 */
	public static final String[] aboutLabels = {"About", "À propos de...", "Info", "Info", "Acerca de", "Acerca de"};
	public static final String[] newGameLabels = {"New Game", "Nouvelle partie", "Nuova partita", "Neues Spiel", 
		"Partida nueva", "Novo Jogo"};
	public static final String[] continueLabels = {"Continue Game", "Reprendre", "Continua", "Fortsetzen", 
		"Seguir partida", "Continuar Jogo"};
	public static final String[] helpLabels = {"Help", "Aide", "Guida", "Hilfe", "Ayuda", "Ajuda"};
	/**
	 * Six copies of TileDrawer.blank, so the blank menu row shows that same string whatever
	 * language is selected; its actual value is defined in TileDrawer.
	 */
	public static final String[] blankLabels = {TileDrawer.blank, TileDrawer.blank, TileDrawer.blank, TileDrawer.blank, 
		TileDrawer.blank, TileDrawer.blank};
	public static final String[] highScoreLabels = {"High Scores", "Records", "Record", "Bestenliste", "Punt. máximas",
		"Recordes"};
	public static final String[] optionsLabels = {"Options", "Options", "Opzioni", "Optionen", "Opciones", "Opções"};
	
	/**
	 * Each row is one of the label arrays above, so a label is read as
	 * menuLabelTable[item][language]. The rows are references to those same arrays, not copies, so
	 * writing an element through either name changes both. Row order matches menuIds: row 5 is the
	 * blank row paired with id 9, and rows 6 and 7 are About and Exit paired with ids 5 and 6.
	 */
	public static final String[][] menuLabelTable = {
		newGameLabels, 
		continueLabels, 
		helpLabels, 
		highScoreLabels, 
		optionsLabels,
		blankLabels,
		aboutLabels,
		exitLabels
	};
	
	/**
	 * The same rows without the blank entry, seven in all, parallel to mainMenuIds. Example:
	 * mainMenuTable[5][3] is "Info" and mainMenuIds[5] is 5, the same id that row 6 of
	 * menuLabelTable carries, so an item keeps its id even though its row index shifts between the
	 * two tables.
	 */
	public static final String[][] mainMenuTable = {
		newGameLabels, 
		continueLabels, 
		helpLabels, 
		highScoreLabels, 
		optionsLabels, 
		aboutLabels,
		exitLabels
	};
	
	/**
	 * Ids are not row indexes here: rows 0 to 4 carry ids 0 to 4, row 5 jumps to 9, and rows 6 and
	 * 7 drop back to 5 and 6, so code must read the id at a row rather than assume the id equals
	 * the row.
	 */
	public static final int[] menuIds = {0, 1, 2, 3, 4, 9, 5, 6};
	/**
	 * Without a blank row, the id equals the row index for all seven rows.
	 */
	public static final int[] mainMenuIds = {0, 1, 2, 3, 4, 5, 6};

	// Unused id tables, built but never stored
	static {
		int[] baseIds = {0, 1};
		int[] subMenuIds = {0, 1, 2, 4, 9, 5, 6};
		// Ids 7 and 8 appear only in these local arrays; neither menuLabelTable nor mainMenuTable
		// has a row paired with them.
		int[] subMenuIdsWithScores = {0, 1, 2, 3, 7, 8, 4, 9, 5, 6};
		int[] subMenuIdsWithScoresNoPause = {0, 1, 2, 3, 7, 8, 4, 5, 6};
		int[] helpMenuIds = {0, 1};
		int[] helpMenuIndexes = {0, 1};
		int[] extraHelpMenuIds = {0, 1};
		int[] countdownValues = {10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
	}
	
	/**
	 * Unlike the menu tables, each row holds a single English string, so column 0 is the only
	 * valid column; indexing a row with a language number above 0 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[][] extraMenuLabels = {
		{"Leaderboard"},
		{"Rate Game"},
		{"Recommend Game"},
		{"Game Lobby"}
	};
	
	/**
	 * Parallel to extraMenuLabels, and here the id equals the row index for all four rows.
	 */
	public static final int[] extraMenuIds = {0, 1, 2, 3};
	
	/**
	 * Difficulty names are grouped the other way round from the menu labels: one array per
	 * language, each indexed by level with 0 Easy, 1 Normal and 2 Hard, so difficultyNamesDe[2] is
	 * "Schwer".
	 */
	public static final String[] difficultyNamesEn = {"Easy", "Normal", "Hard"};
	public static final String[] difficultyNamesFr = {"Facile", "Normal", "Difficile"};
	public static final String[] difficultyNamesIt = {"Facile", "Normale", "Difficile"};
	public static final String[] difficultyNamesDe = {"Einfach", "Normal", "Schwer"};
	public static final String[] difficultyNamesEs = {"Fácil", "Normal", "Difícil"};
	/**
	 * Same contents as the Spanish array but a separate array object, so a reference comparison
	 * between the two is false even though every element matches.
	 */
	public static final String[] difficultyNamesPt = {"Fácil", "Normal", "Difícil"};
	
	public static final int[] languageIds = {0, 1, 2, 3};
	/**
	 * Each row is one language's own name repeated across all six columns, so
	 * languageNames[row][anyLanguage] gives the same text whichever interface language is active;
	 * languageNames[3][0] and languageNames[3][5] are both "Deutsch".
	 */
	public static final String[][] languageNames = {
		{"English", "English", "English", "English", "English", "English"},
		{"Français", "Français", "Français", "Français", "Français", "Français"},
		{"Italiano", "Italiano", "Italiano", "Italiano", "Italiano", "Italiano"},
		{"Deutsch", "Deutsch", "Deutsch", "Deutsch", "Deutsch", "Deutsch"},
		{"Español", "Español", "Español", "Español", "Español", "Español"},
		{"Português", "Português", "Português", "Português", "Português", "Português"}
	};
	/**
	 * One index per row of languageNames, 0 to 5, matching the column order of the six-entry label
	 * arrays.
	 */
	public static final int[] languageIndexes = {0, 1, 2, 3, 4, 5};
	
	/**
	 * Not the same strings as aboutLabels: the capitalization differs in some languages, so
	 * aboutTexts[1] is "À Propos De..." while aboutLabels[1] is "À propos de...", and the two
	 * arrays are not interchangeable when exact text matters.
	 */
	public static final String[] aboutTexts = {"About", "À Propos De...", "Info", "Info", "Acerca De", "Acerca De"};
	/**
	 * Each entry is built from string pieces joined at compile time into a single constant, and
	 * contains two embedded "\n" line breaks, splitting it into three segments: the title, the
	 * main notice and the final publisher line.
	 */
	public static final String[] copyrightTexts = {
			"Uno Free Fall. \nCopyright (c) 2006 by Toymaker Corp."+
				"Sampletown, XX 00000 All Rights Reserved "+
				"Developed by Devstudio Ltd. support@devstudio.example "+
				"\nPublished by Pubhouse",
			"Uno Free Fall. \nCopyright (c) 2006 Toymaker Corp."+
				"Sampletown, XX 00000 Tous droits réservés "+
				"Développé par Devstudio Ltd. support@devstudio.example "+
				"\nÉdité par Pubhouse",
			"Uno Free Fall. \nCopyright (c) 2006 Toymaker Corp."+
				"Sampletown, XX 00000 Tutti i diritti riservati. "+
				"Sviluppato da Devstudio Ltd. support@devstudio.example "+
				"\nPubblicato da Pubhouse",
			"Uno Free Fall. \nCopyright (c) 2006 by Toymaker Corp."+
				"Sampletown, XX 00000. Alle Rechte vorbehalten."+
				" Entwickelt von Devstudio Ltd. support@devstudio.example "+
				"\nVeröffentlicht von Pubhouse.",
			"Uno Free Fall. \nCopyright (c) 2006 de Toymaker Corp."+
				"Sampletown, XX 00000. Todos los derechos reservados."+
				" Desarrollado por Devstudio Ltd. support@devstudio.example. "+
				"\nPublicado por Pubhouse.",
			"Uno Free Fall. \nCopyright (c) 2006 da Toymaker Corp."+
			"Sampletown, XX 00000 Todos os direitos reservados "+
				"Criado por Devstudio Ltd. support@devstudio.example "+
				"\nEditado por Pubhouse"
	};
	
	/**
	 * Heading array paired with rulesTexts at the same language index; tipsLabels with tipsTexts
	 * and controlsLabels with controlsTexts follow the same pairing.
	 */
	public static final String[] rulesLabels = {"Rules", "Règles", "Regole", "Regeln", "Normas", "Regras"};
	/**
	 * Every entry splits into four paragraphs at "\n\n", and line breaks occur only in such pairs.
	 * Pieces split mid-word in the source, as "grö" followed by "ßer" in the German entry, are
	 * joined at compile time, so the break never appears in the resulting text.
	 */
	public static final String[] rulesTexts = {
			"Earn points by clearing groups of like-colored or like-numbered blocks. "+
			"The larger the group the more points you get. Move the cursor with "+
			"the direction keypad or the 2, 4, 6, 8 keys. To clear a group press the OK "+
			"or 5 key. A block can be part of both a number and a color group. These blocks join" +
			" multiple groups and give multiplier chain bonuses.\n\nNew blocks fill in at the top," +
			" and fall when a row is filled. Make it through all falling rows to complete a level. "+
			"The UNO row is the last to fall. Clear all remaining blocks before the timer runs out or get "+
			"penalized for any left.\n\nThere are 3 special blocks in the game. Reverse blocks "+
			"flip the board. Scrambler blocks randomize the places of the blocks. Wild blocks "+
			"link with all adjacent blocks.\n\nThe Wild block can be converted to a fourth special "+
			"block if a group, or joined groups, surround a Wild block. If this happens a special " +
			"Gold block is created. When a Gold block is cleared all groups are cleared at once.",
			"Marquez des points en effaçant des groupes de blocs de même couleur ou valeur. Plus le " +
			"nombre de blocs est important, plus vous marquez de points. Déplacez le curseur avec" +
			" le bouton directionnel ou les touches 2, 4, 6 et 8. Pour effacer un groupe, appuyez sur" +
			" OK ou 5. Un même bloc peut appartenir à plusieurs groupes de couleurs ou de valeurs, " +
			"permettant d'effacer plusieurs groupes à la fois.\n\nLes blocs arrivent par le haut et " +
			"tombent quand une rangée est pleine. Pour finir un niveau, survivez à toutes les rangées" +
			" qui tombent. La rangée UNO tombe en dernier. Effacez les derniers blocs avant la fin du" +
			" décompte ou vous serez pénalisé pour chaque bloc restant.\n\nIl existe 3 blocs " +
			"spéciaux. Les blocs de rotation font pivoter le tableau. Les blocs de mélange placent " +
			"les blocs aléatoirement. Les blocs sauvages se lient aux blocs adjacents.\n\nUn bloc" +
			" sauvage est converti en un quatrième bloc spécial, le bloc doré, s'il est entouré " +
			"d'un groupe ou de plusieurs groupes. Quand un bloc doré est effacé, tous les groupes" +
			" auxquels il appartenait disparaissent eux aussi.",
			"Elimina gruppi di blocchi dello stesso colore o con lo stesso numero. I gruppi più " +
			"grandi danno più punti. Muovi il cursore con il tasto direzionale o con i tasti 2, 4," +
			" 6 e 8. Per eliminare un gruppo premi il tasto OK o 5. Un blocco può far parte sia di" +
			" un gruppo dello stesso numero che di un gruppo dello stesso colore. Questi blocchi " +
			"uniscono più gruppi e aumentano i bonus.\n\nI nuovi blocchi appaiono in alto e cadono" +
			" quando si riempie una riga. Supera tutte le righe per completare un livello. La riga " +
			"UNO è l'ultima a cadere. Elimina tutti i blocchi prima che scada il tempo o verrai" +
			" penalizzato. \n\nNel gioco ci sono 3 tipi di blocchi speciali. I blocchi invertiti " +
			"ribaltano il tabellone. I blocchi caotici spostano casualmente gli altri blocchi. I" +
			" blocchi matti si collegano a tutti i blocchi adiacenti." +
			"\n\nSe un gruppo, o dei gruppi uniti, circondano un blocco matto, si crea uno speciale" +
			" blocco d'oro. Quando un blocco d'oro viene eliminato, vengono eliminati anche tutti i gruppi presenti.",
			
			"Sammle Punkte, indem du Gruppen gleichfarbiger oder gleichnum. Blöcke entfernst. Je grö" +
			"ßer die Gruppe, desto mehr Punkte erhältst du. Bewege den Cursor mit den Richtungstast." +
			" oder mit den Tasten 2, 4, 6 und 8. Drücke OK oder 5, um die Gruppe zu entfernen. " +
			"Ein Block kann Teil einer Zahlen- und einer Farbgruppe sein. Diese Blöcke verknüpfen" +
			" mehrere Gruppen miteinander und bringen einen Ketten-Multiplikator-Bonus.\n\nNeue B" +
			"löcke werden oben angefügt und fallen herunter, wenn eine Reihe voll ist. Schaffe al" +
			"le fallenden Reihen, um ein Level abzuschließen. Zuletzt muss die UNO-Reihe fallen. " +
			"Beseitige alle verbleibenden Blöcke, bevor der Timer abläuft, um keine Strafpunkte zu" +
			" erhalten.\n\nIm Spiel gibt es drei Spezialblöcke. Umkehrblöcke drehen das Spielfeld" +
			". Störblöcke ordnen die Blöcke zufällig an. Wilde Blöcke verbinden sich mit allen an" +
			"grenzenden Blöcken." +
			"\n\nEin wilder Block kann in einen vierten Spezialblock umgewandelt werden, wenn er vo" +
			"n einer Gruppe oder verknüpften Gruppen umgeben wird. In diesem Fall wird ein spezieller " +
			"Goldblock erzeugt. Wenn ein Goldblock entfernt wird, werden alle Gruppen gleichzeitig entfernt.",
			
			"Elimina grupos de bloques con el mismo color o el mismo número para puntuar. Cuanto " +
			"mayor sea el grupo, más puntos recibirás. Mueve el cursor con las teclas de dirección " +
			"o 2, 4, 6 y 8. Para eliminar un grupo pulsa OK o 5. Un bloque puede formar parte de un " +
			"grupo de números y un grupo de colores: de este modo, se unirá a múltiples grupos y " +
			"proporcionará bonificaciones por encadenamiento.\n\nLos bloques nuevos aparecen por " +
			"arriba y caen cuando la fila está completa. Elimina todas las filas que caen para " +
			"completar un nivel. La fila UNO es la última en caer. Elimina todos los bloques antes " +
			"de que se acabe el tiempo o serás penalizado por cada bloque que quede.\n\nHay 3 " +
			"bloques especiales en el juego: los bloques de cambio le dan la vuelta al tablero, los " +
			"de interferencia colocan los bloques de manera aleatoria y los comodines se pueden " +
			"convertir en bloques dorados si uno o varios grupos lo rodean.\n\nAl eliminar un bloque " +
			"dorado, desaparecen todos los grupos a la vez.",
			
			"Ganha pontos eliminando grupos de blocos da mesma cor ou com o mesmo número. Quanto " +
			"maior for o grupo, mais pontos ganhas. Move o cursor com as teclas de direcção ou com " +
			"2, 4, 6, 8. Para eliminar, prime a tecla OK ou 5. Um bloco pode estar num grupo numérico " +
			"e num grupo de cor. Estes blocos juntam-se a grupos e garantem bónus.\n\nOs novos blocos " +
			"juntam-se no topo e caem quando uma fila estiver preenchida. Faz cair todas as filas para " +
			"completares um nível. A fila UNO é a última a cair. Elimina os blocos restantes antes do " +
			"fim do tempo para não seres penalizado.\n\nHá 3 blocos especiais no jogo. Os blocos " +
			"Invertidos viram o quadro ao contrário. Os blocos de Desorganização colocam-nos em lugares " +
			"aleatórios. Os blocos Selvagens ligam-se a todos os blocos adjacentes.\n\nO bloco Selvagem " +
			"pode ser um quarto bloco especial se um grupo, ou grupos unidos, rodearem um bloco Selvagem. " +
			"Nessa altura, é criado um bloco Dourado. A eliminação de um bloco Dourado elimina também todos " +
			"os grupos."
	};
	
	public static final String[] tipsLabels = {"Tips", "Astuces", "Consigli", "Tipps", "Consejos", "Dicas"};
	/**
	 * Paragraphs are again separated only by "\n\n"; the English entry splits into six paragraphs.
	 * Entry lengths differ widely between languages, so any view showing these texts must work
	 * from the actual string rather than from the size of the English one.
	 */
	public static final String[] tipsTexts = {
			"The cursor will shift across the screen by moving past the "+
			"edges of the playfield.\n\nGold blocks cannot be created from Wilds "+
			"when they are touching a border. Use the Scrambler to take a chance " +
			"at repositioning the Wild blocks to a more advantageous position.\n\n"+
			"When a Gold block is created, wait until the playfield is almost " +
			"entirely filled to the top before clearing it, so you can maximize your bonus.\n\n" +
			"After the UNO row, make sure to clear all of the special blocks, " +
			"as the penalties for these are much higher than other blocks.\n\nTurning " +
			"on Auto Resume in the options menu allows you to get back to playing faster by bypassing the menu on startup " +
			"and going straight to the pause state if you have an in-progress game.\n\nYou can use the Sound Prompt setting in the options menu to toggle whether it asks " +
			"the Do you want sounds? question every time the game is started.",
			"Quand il s'approche d'un bord de l'écran, le curseur se " +
			"retrouve automatiquement au bord opposé.\n\nLes blocs " +
			"sauvages ne sont pas convertis en blocs dorés s'ils sont" +
			" adjacents à l'un des bords de l'écran. Utilisez un bloc " +
			"de mélange pour replacer les blocs sauvages à votre avantage.\n\n" +
			"Quand un bloc doré est créé, attendez que la partie " +
			"supérieure du tableau soit presque entièrement pleine avant " +
			"de l'effacer, pour maximiser votre bonus.\n\nDès que la rangée " +
			"UNO est tombée, arrangez-vous pour faire disparaître tous les " +
			"blocs spéciaux car ces blocs vous coûteront des pénalités plus" +
			" importantes que les autres blocs.\n\nActivez l'option " +
			"Reprendre auto pour revenir plus facilement dans la partie," +
			" sans passer par le menu. Vous retrouverez la partie " +
			"qui était en cours en état de pause.\n\nUtilisez le paramètre" +
			" Confirmer son dans les options pour que le jeu vous demande si vous voulez Activer le son à " +
			"chaque démarrage.",
			
			"Il cursore si muove sullo schermo e può andare oltre i bordi " +
			"del campo di gioco.\n\nNon è possibile creare blocchi d'oro " +
			"quando i blocchi matti toccano un bordo. Usa i blocchi " +
			"caotici per provare a spostare i blocchi matti in una " +
			"posizione più vantaggiosa.\n\nQuando crei un blocco d'oro, " +
			"aspetta che il campo di gioco sia quasi totalmente pieno " +
			"prima di eliminarlo, così potrai avere il bonus più elevato possibile.\n\nDopo la riga UNO, " +
			"ricordati di eliminare tutti i blocchi speciali, perché " +
			"danno penalità superiori agli altri blocchi. \n\nAttivare la funzione Auto-recupero ti " +
			"permette di tornare al gioco più velocemente saltando il " +
			"menu all'avvio e arrivando dritto alla pausa, se hai una " +
			"partita attiva.\n\nPuoi usare l'impostazione Avviso sonoro " +
			"nelle opzioni per decidere se vuoi che ti venga chiesto Vuoi il sonoro? ogni volta che lanci il gioco.",
			
			"Der Cursor bewegt sich auf die andere Bildschirms., indem er über die Ränder des Spielfelds hinaus " +
			"bewegt wird.\n\nGoldblöcke können nicht aus wilden Blöcken erzeugt werden, wenn sie einen Rand " +
			"berühren. Verwende den Störblock, um die wilden Blöcke an einer besseren Position neu " +
			"anzuordnen.\n\nWenn ein Goldblock erzeugt wird, solltest du warten. bis das Spielfeld fast " +
			"vollständig gefüllt ist, bevor du ihn entfernst, damit du einen größtmöglichen Bonus erhältst.\n\n" +
			"Achte darauf, dass du nach der UNO-Reihe alle Spezialblöcke entfernst, da du für diese Blöcke " +
			"wesentlich mehr Strafpunkte als für normale erhältst.\n\nWenn du im Optionsmenü das automatische Fortsetzen einschaltest, kehrst du bei einer gerade aktiven Partie " +
			"schneller zum Spiel zurück, indem du das Startmenü übergehst und direkt zum Pausemenü springst.\n\n" +
			"Du kannst die Einstellung Tonabfrage im Optionsmenü verwenden, um anzugeben, ob du bei jedem Spielstart nach der Verwendung des Tons gefragt werden möchtest.",
			
			"El cursor se moverá por la pantalla siguiendo el borde del tablero.\n\nNo se pueden crear " +
			"bloques dorados a partir de comodines que están tocando el borde. Usa el bloque de interferencia " +
			"para intentar mejorar la posición del comodín.\n\nCuando se cree un bloque dorado, espera hasta " +
			"que el tablero esté casi lleno antes de eliminarlo; así obtendrás mayores bonificaciones.\n\n" +
			"Cuando baje la fila UNO, asegúrate de haber eliminado todos los bloques especiales, ya que " +
			"las penalizaciones por éstos son mayores.\n\nSi activas la función de autoreanudación en el menú de opciones, podrás volver a tu última partida más rápidamente " +
			"saltándote el menú de inicio y yendo directamente al menú de pausa.\n\nPuedes usar la opción de aviso sonoro del menú de opciones para activar/desactivar " +
			"la pregunta '¿Activar sonido?' que aparece al empezar una partida.",
			
			"O cursor muda no ecrã se passar as extremidades do quadro de jogo.\n\nNão podes criar blocos " +
			"Dourados a partir de blocos Selvagens se estes estiverem a tocar numa extremidade. Utiliza o " +
			"bloco de Desorganização para tentar reposicionar os blocos Selvagens numa posição mais vantajosa." +
			"\n\nQuando é criado um bloco Dourado, espera até o quadro estar totalmente preenchido " +
			"antes de o limpar, para maximizar o bónus.\n\nDepois da fila UNO, elimina todos os blocos " +
			"especiais, já que as penalizações para estes blocos são muito maiores." +
			"\n\nSe activares Continuar Auto no menu, podes voltar a jogar mais rapidamente passando o menu e avançando para o estado de pausa se " +
			"tiveres um jogo em curso.\n\nPodes utilizar a opção de Aviso de Som no menu para que te seja perguntado se queres som de cada vez que o jogo começa."
			
	};
	
	public static final String[] controlsLabels = {"Controls", "Commandes", "Comandi", "Steuerung", "Controles", "Controlos"};
	/**
	 * Unlike the rules and tips, these use a single "\n" to put each control on its own line and
	 * "\n\n" to separate two sections, regular and alternative controls, in all six entries.
	 * Example: the English entry yields "Regular Controls:", two key lines, a blank line,
	 * "Alternative Controls:" and five key lines.
	 */
	public static final String[] controlsTexts = {
			"Regular Controls:\nDirectional Keypad - Move Cursor\n" +
			"Fire - Ok\n\nAlternative Controls:\n2 - UP\n8 - DOWN\n" +
			"4 - LEFT\n6 - RIGHT\n5 - FIRE/Select",
			"Commandes normales :\nBouton directionnel - Déplacer " +
			"le curseur\nFeu - Ok\n\nCommandes alternatives :\n" +
			"2 - HAUT\n8 - BAS\n4 - GAUCHE\n6 - DROITE\n5 - FEU/Sélection",
			
			"Comandi normali:\nTasto direzionale: muovi il cursore" +
			"\nFuoco: Ok\n\nComandi alternativi:\n2: SU\n8: GIÙ\n" +
			"4: SINISTRA\n6: DESTRA\n5: FUOCO/Sel.",
			
			"Normale Steuerung:\nRichtungstast. - Cursor bewegen\n" +
			"Feuer - OK\n\nAlternative Steuerung:\n2 - HOCH\n" +
			"8 - RUNTER\n4 - LINKS\n6 - RECHTS\n5 - FEUER/Auswahl",
			
			"Controles normales:\nT. de dirección - Mover cursor" +
			"\nBotón central u OK - Disparo\n\nControles alternativos:" +
			"\n2 - ARRIBA\n8 - ABAJO\n4 - IZQUIERDA\n6 - DERECHA\n" +
			"5 - DISPARO/SELECCIÓN",
			
			"Controlos:\nSetas - Mover Cursor\nLançar - Ok\n\nControlos" +
			" Alternativos:\n2 - CIMA\n8 - BAIXO\n4 - ESQUERDA\n6 - DIREITA" +
			"\n5 - LANÇAR/Seleccionar"

	};
}
