/*
 * Holds one named score entry whose values line up with the seven captions in labels. read and
 * write stream the name as modified UTF-8, then one int per label in label order. values therefore
 * needs at least labels.length entries when written, and comment is never streamed.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ScoreRecord {
	public static String labels[] = {
			"High\nScore", "Level\nReached", "Biggest\nChain", "Levels\nCleared",
			"Average Blocks\nRemaining", "Gold Pieces\nCreated", "Most Points\nOn Level"
	};
	public String name;
	public String comment;
	public int values[];

	public ScoreRecord() {
	}

	public ScoreRecord(String name_, int values_[]) {
		name = name_;
		values = values_;
	}

	public static ScoreRecord read(DataInputStream dis)
			throws IOException {
		ScoreRecord result = new ScoreRecord();
		result.readFields(dis);
		return result;
	}

	private void readFields(DataInputStream dis)
			throws IOException {
		name = dis.readUTF();
		values = new int[labels.length];
		for (int i = 0; i < labels.length; i++)
			values[i] = dis.readInt();

	}

	public final void write(DataOutputStream dos)
			throws IOException {
		dos.writeUTF(name);
		for (int i = 0; i < labels.length; i++)
			dos.writeInt(values[i]);

	}

}
