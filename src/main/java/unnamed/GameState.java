package unnamed;

/**
 * The results of a finished game, filled by the round and read by HighScores.snapshot.
 */
public final class GameState {

	public int score;

	public int level;

	public int longestChain;

	public int levelsCleared;

	/**
	 * When level equals startLevel, snapshot stores the worst average, since no level was
	 * finished.
	 */
	public int startLevel;

	/** In hundredths of a block. */
	public int averageBlocksLeft;

	public int goldBlocks;

	public int bestLevelPoints;
}
