package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game screen, laid out for 128 x 160: loads the resources, plays the intro, then runs the
 * menus, the text pages, the high-score table and the name entry.
 */
public final class MainScreen extends GameScreen {

	/** Screens held in currentMenu; the ones a main menu item opens carry that item's id. */
	public static final int HELP = 2, HIGH_SCORES = 3, OPTIONS = 4, ABOUT = 5, EXIT = 6,
			MAIN_MENU = 10, HELP_PAGE = 11, NAME_ENTRY = 12, RESULTS = 13;

	public static final int WIDTH = 128, HEIGHT = 160;

	public GradientFrame frame;

	public IntroScreen intro;

	private boolean introSkipped;

	public AudioPlayer audio;

	/** The loaded sound, the sound id of every list, label and field. */
	public int sound = -1;

	public HighScores scores = new HighScores();

	public String title;

	public ScrollList list;

	public ScrollingLabel label;

	public NameEntryField field;

	/** The screen left last, the help page to open, and the messages of the last recorded game. */
	private int previous;

	private int page;

	private String messages;

	/** The finished game whose name is being entered. */
	public ScoreRecord record;

	public MainScreen(MIDlet midlet) {
		super(midlet);
		setFullScreenMode(true);
		currentGraphics = getGraphics();
		startThread(3);
	}

	/**
	 * Runs on the thread startThread began. loaded is set only once the table is read, and the
	 * intro starts after that.
	 */
	public void runTask() throws Throwable {
		fonts = new Font[] {new Font(1, 0)};
		layout = new TextLayout(WIDTH, HEIGHT, WIDTH, 0);
		Image picture = ResourceLoader.loadImage(0, 0);
		Image caption = ResourceLoader.loadImage(0, 1);
		frame = new GradientFrame(ResourceLoader.loadImage(0, 2), 4, 0x102040, 0x1020c0);
		audio = new AudioPlayer(false, 1);
		AudioPlayer.midlet = midlet;
		// loadPlayer gives -1 when the file does not load, and then every control stays silent.
		sound = audio.loadPlayer(2, 0, ResourcePaths.paths[2][0]);
		loadRecord("scores");
		loaded = true;
		intro = new IntroScreen(picture, caption, WIDTH, HEIGHT);
		// Polls every 100 ms; a key press ends the wait early through introSkipped.
		while (!intro.finished && !introSkipped) {
			flush();
			sleep(100);
		}
	}

	public boolean handleCommand(int code) {
		if (code == -5) {
			// posted by finishThread once loading and the intro are over
			synchronized (paintLock) {
				if (intro != null)
					intro.dispose();
				intro = null;
			}
			setScreen(MAIN_MENU, false);
			return true;
		}
		// During the intro a key only ends it and reaches no menu.
		if (intro != null) {
			introSkipped = true;
			return false;
		}
		if (currentMenu == NAME_ENTRY) {
			// -3 also comes back for keys that delete, so only fire or ok with -3 submits the
			// name.
			if (field.handleKey(code) == -3 && (code == -24 || code == -1))
				enterName();
		} else if (currentMenu == RESULTS) {
			// up and down scroll the messages while they can; any other key opens the table
			if (label.handleAction(code) != -3)
				setScreen(HIGH_SCORES, false);
		} else if (code == -2) {
			// Back does nothing on the main menu. A help page returns to the help list; every
			// other screen returns to the main menu.
			if (currentMenu != MAIN_MENU)
				setScreen(currentMenu == HELP_PAGE ? HELP : MAIN_MENU, false);
		} else if (list != null) {
			int id = list.handleKey(code);
			if (id >= 0)
				choose(id);
		} else if (label != null) {
			label.handleAction(code);
		}
		return true;
	}

	private void choose(int id) {
		if (currentMenu == MAIN_MENU) {
			// Exit ends the MIDlet and never opens a screen.
			if (id == EXIT)
				stop(true);
			else
				setScreen(id, false);
		} else if (currentMenu == HELP) {
			page = id;
			setScreen(HELP_PAGE, false);
		} else if (currentMenu == OPTIONS) {
			// The option ids are language columns, so the id becomes the language.
			Settings.language = id;
			setScreen(MAIN_MENU, false);
		}
	}

	public void onScreenExit(int screen) {
		// Kept so the next menu can select the item or page that was just left.
		previous = screen;
		// Cleared so drawFrame and handleCommand see nothing of the screen left.
		list = null;
		label = null;
		field = null;
		title = null;
	}

	public void onScreenEnter(int screen) {
		int language = Settings.language;
		switch (screen) {
			case MAIN_MENU:
				showList(TextTables.mainMenuTable, TextTables.mainMenuIds,
						previous >= HELP && previous <= ABOUT ? previous : HELP);
				// New Game and Continue Game start the round, which this source does not hold.
				list.itemEnabled[0] = false;
				list.itemEnabled[1] = false;
				break;
			case HELP:
				title = TextTables.helpLabels[language];
				showList(new String[][] {TextTables.rulesLabels, TextTables.tipsLabels,
						TextTables.controlsLabels}, new int[] {0, 1, 2}, previous == HELP_PAGE ? page : 0);
				break;
			case HELP_PAGE:
				String[][] pages = {TextTables.rulesTexts, TextTables.tipsTexts, TextTables.controlsTexts};
				String[][] titles = {TextTables.rulesLabels, TextTables.tipsLabels, TextTables.controlsLabels};
				// page was set by choose, always 0 to 2.
				showText(titles[page][language], pages[page][language]);
				break;
			case OPTIONS:
				title = TextTables.optionsLabels[language];
				showList(TextTables.languageNames, TextTables.languageIndexes, language);
				break;
			case ABOUT:
				showText(TextTables.aboutTexts[language], TextTables.copyrightTexts[language]);
				break;
			case HIGH_SCORES:
				showText(TextTables.highScoreLabels[language], scoreTable());
				break;
			case NAME_ENTRY:
				title = TextTables.highScoreLabels[language];
				// Mode 2 capitalises only the first letter; a name is 1 to 10 characters.
				NameEntryField field = new NameEntryField(2, 1, 10, fonts[0], layout, 14, 60, 100, 20);
				field.keySound = sound;
				field.selectSoundId = sound;
				field.backSoundId = sound;
				this.field = field;
				break;
			case RESULTS:
				showText(TextTables.highScoreLabels[language], messages);
				break;
		}
	}

	private void showList(String[][] texts, int[] ids, int selected) {
		// At most 8 rows show, centred. Seven items of a 12-pixel font give 7 * 16 = 112 high,
		// with the top at (160 - 112) / 2 = 24.
		int rows = texts.length < 8 ? texts.length : 8;
		int height = rows * (fonts[0].lineHeight + 4);
		ScrollList list = new ScrollList(texts, ids, fonts[0], layout, 8, (HEIGHT - height) / 2, WIDTH - 16,
				height, true, 1, 0xffffff, 0x808080, 0xffff00);
		list.setHighlight(true, 0x3050c0);
		list.showArrows = true;
		list.arrowColor = 0xffffff;
		list.navSoundId = sound;
		list.changeSoundId = sound;
		list.selectSoundId = sound;
		list.backSoundId = sound;
		// selectedIndex is static and shared by every list, so it is set after the list is built;
		// indexOfId turns the id into a row.
		ScrollList.selectedIndex = list.indexOfId(selected);
		this.list = list;
	}

	private void showText(String title, String text) {
		this.title = title;
		ScrollingLabel label = new ScrollingLabel(text, fonts[0], layout, 8, 30, WIDTH - 16, 112, false);
		label.textColor = 0xffffffff;
		label.arrowColor = 0xffffff;
		label.soundIndex = sound;
		this.label = label;
	}

	/** Rank, name and score of each entry, then the best value of each category. */
	private String scoreTable() {
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < scores.entryCount; i++)
			text.append(i + 1).append(". ").append(scores.entries[i].name).append(' ')
					.append(scores.entries[i].values[0]).append('\n');
		// A fresh table's top values mean no record yet, shown as '-'.
		int[] none = new HighScores().topEntry.values;
		for (int k = 0; k < ScoreRecord.labels.length; k++) {
			int value = scores.topEntry.values[k];
			text.append('\n').append(ScoreRecord.labels[k].replace('\n', ' ')).append(": ");
			if (value == none[k])
				text.append('-');
			else if (k == 4)
				text.append(value / 100).append('.').append(("" + (100 + value % 100)).substring(1));
			else
				text.append(value);
		}
		return text.toString();
	}

	/** Called by the round when a game ends: records it and asks for the player's name. */
	public void gameOver(GameState state) {
		record = HighScores.snapshot(state);
		setScreen(NAME_ENTRY, false);
		// the frame is drawn on the command loop (event mode 3), as every other frame after a key
		postCommand(-4, 3);
	}

	private void enterName() {
		// Stops the one-second letter commit before the text is read.
		field.timer.cancel();
		record.name = field.text;
		StringBuffer text = new StringBuffer();
		String message;
		// describeRecord gives one message per call and null when none is left; with true the
		// record is inserted only once.
		while ((message = scores.describeRecord(record, true)) != null)
			text.append(message).append("\n\n");
		messages = text.toString();
		// The whole table is saved before the results show.
		saveRecord("scores");
		setScreen(RESULTS, false);
	}

	public void drawFrame() {
		Graphics g = currentGraphics;
		// Fields are copied once, so a screen change during the paint cannot empty them between
		// the check and the use.
		IntroScreen intro = this.intro;
		if (intro != null) {
			intro.paint(g);
			return;
		}
		// frame is null until loading reaches it: paint black.
		if (frame == null) {
			g.setColor(0);
			g.fillRect(0, 0, WIDTH, HEIGHT);
			return;
		}
		frame.fillGradient(g, 0, 0, WIDTH, HEIGHT);
		String title = this.title;
		ScrollList list = this.list;
		ScrollingLabel label = this.label;
		NameEntryField field = this.field;
		if (title != null)
			layout.drawTextColored(g, fonts[0], title, WIDTH / 2, 6, 0x10000, 0xffffff00);
		if (list != null)
			list.paintItems(g);
		if (label != null)
			label.paint(g);
		if (field != null)
			field.paint(g);
	}

	public boolean writeState(String key, DataOutputStream stream) throws Exception {
		// The key is not read: every key writes the same table.
		scores.save(stream);
		return true;
	}

	public boolean readState(String key, DataInputStream stream) throws Exception {
		scores.load(stream);
		return true;
	}

	/** Plays sound op, frameDelay times, at full volume. */
	public void executeOp(int op) {
		// frameDelay is the loop count. Volume 5 gives level 100 and 3 gives 60, 20 per step.
		audio.play(op, frameDelay, 5);
	}

	/** Stops what the AudioPlayer is playing. */
	public void releaseResources() {
		// audio is null before loading, and a failing player must not keep the others playing.
		for (int i = 0; audio != null && audio.players != null && i < audio.players.length; i++)
			try {
				if (audio.players[i] != null)
					audio.players[i].stop();
			} catch (Exception e) {
			}
	}

	public void onCustomCommand(int command) {
	}

	public void onStop() {
		midlet.notifyDestroyed();
	}
}
