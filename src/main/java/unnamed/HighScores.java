/*
 * Keeps a table of up to ten ScoreRecords, highest score first, plus topEntry, which holds the
 * best value seen in each stat category. A finished game is turned into a record by snapshot and
 * passed to describeRecord. describeRecord checks the categories against topEntry in index order
 * and returns a localized message, chosen by Settings.language, for the first record that was
 * beaten. Only when no category record was beaten does it try to place the score in the table. The
 * updateStored flag decides whether any match is written back, and load and save stream topEntry,
 * the count and then the entries in the same order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// Small class used to compare recorded challenge achievements and score boards.
final public class HighScores {
    /**
     * Best value per category, indexed like ScoreRecord.values; index 4 counts lower as better,
     * and index 0 is synced to the table's top score in the paths that return null.
     */
    public ScoreRecord topEntry;

    // Default player name.
    public static String defaultName = "Player";
    /**
     * Number of filled leading slots in entries, from 0 to 10; slots at or past it are ignored by
     * describeRecord and save.
     */
    public int entryCount;
    /**
     * Stays sorted by score, highest first, because describeRecord only inserts at the first
     * position whose score the new one exceeds, or appends at the end.
     */
    public ScoreRecord[] entries = new ScoreRecord[10];

    public HighScores() {
        entryCount = 0;
        // The code below indexes up to 6, so ScoreRecord.labels must have at least seven entries.
        int[] values = new int[ScoreRecord.labels.length];

        // Start with the worst values so any real result beats them.
        values[4] = 10100;
        // MIN_VALUE lets even a negative per-level points total set a record; the categories left
        // at 0 need a positive value to beat them.
        values[6] = Integer.MIN_VALUE;
        // Starts under the shared default name; describeRecord later replaces it with the name of
        // a record that reaches the score-table stage.
        topEntry = new ScoreRecord(defaultName, values);
    }

    // Compares one completed game against the saved local records and returns a
    // message when the current result beats an existing challenge.
    public final String describeRecord(ScoreRecord current, boolean updateStored) {

        StringBuffer buffer = new StringBuffer();
        // Index 0 is the score, which is handled by the table below. The loop returns on the first
        // category beaten when the language is 0 to 5, so one call updates at most that category;
        // a game beating both level (1) and chain (2) only records the level.
        for (int k = 1; k < ScoreRecord.labels.length; k++) {
            // Index 4 uses a strict less-than, so an equal average is not a record, and snapshot's
            // fallback value can never beat the constructor's.
            if (k == 4) {
                // These challenges compare averages, so lower wins.
                if (current.values[k] < topEntry.values[k]) {
                    if (updateStored) {
                        topEntry.values[k] = current.values[k];
                    }
                    // The message prints topEntry's stored value, which equals the current one
                    // only when updateStored copied it above.
                    switch (Settings.language) {
                        case 0:
                            buffer.append("You had an average of ");
                            // Splits hundredths into whole and a two-digit fraction. For example,
                            // 1205 prints as 12.05.
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            // Adding 100 before dropping the first character keeps a leading zero;
                            // a remainder of 7 becomes "107" and prints as "07".
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" blocks left each level, a new record!");
                            return buffer.toString();
                        case 1:
                            buffer.append("Avec une moyenne de ");
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" blocs restants/niveau : nouveau record!");
                            return buffer.toString();
                        case 2:
                            buffer.append("Hai lasciato in media ");
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" blocchi per livello. Un record!");
                            return buffer.toString();
                        case 3:
                            buffer.append("Du hattest durchschn. ");
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" Blocks in jedem Level übrig, ein Rekord!");
                            return buffer.toString();
                        case 4:
                            buffer.append("Te dejaste de media ");
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" bloques en cada nivel, un nuevo récord.");
                            return buffer.toString();
                        case 5:
                            buffer.append("Tiveste uma média de ");
                            buffer.append("" + (topEntry.values[k] / 100)).append(".");
                            buffer.append(("" + (100 + topEntry.values[k] % 100)).substring(1)).append(" blocos em cada nível, um novo recorde!");
                            return buffer.toString();
                        default:
                            break;
                    }
                    // A language outside 0 to 5 ends here with an empty, non-null string, which
                    // still differs from the null that means nothing to announce.
                    return buffer.toString();
                }
            }
            else if (current.values[k] > topEntry.values[k]) {
                // Kept before the overwrite so the chain message can quote the record it beat.
                int previous = topEntry.values[k];
                if (updateStored) {
                    topEntry.values[k] = current.values[k];
                }

                // Each category gets its own message.
                switch (k) {
                    case 1:
                        switch (Settings.language) {
                            case 0:
                                return "This is the highest level you have ever reached!";
                            case 1:
                                return "Le plus haut niveau que vous ayez atteint!";
                            case 2:
                                return "Il livello più alto che tu abbia mai raggiunto!";
                            case 3:
                                return "Dies ist dein bisher höchster Level!";
                            case 4:
                                return "Éste es el nivel más alto que has alcanzado.";
                            case 5:
                                return "É o nível mais alto a que já chegaste!";
                            default:
                                break;
                        }
                        // An unknown language returns an empty string here, ending the scan even
                        // though the level was stored.
                        return buffer.toString();
                    case 2:
                        switch (Settings.language) {
                            case 0:
                                buffer.append("You had the largest chain this game of ");
                                buffer.append("" + topEntry.values[k]).append(" blocks which beat the old record of ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            case 1:
                                buffer.append("Votre plus longue chaîne comptait ");
                                buffer.append("" + topEntry.values[k]).append(" blocs, battant l'ancien record de ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            case 2:
                                buffer.append("Hai creato una sequenza massima di ");
                                buffer.append("" + topEntry.values[k]).append(" blocchi che supera il record di ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            case 3:
                                buffer.append("Deine längste Kette in diesem Spiel war ");
                                buffer.append("" + topEntry.values[k]).append(" Blöcke und hat alten Rek. geschl.: ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            case 4:
                                buffer.append("Tu cadena más larga, de ");
                                buffer.append("" + topEntry.values[k]).append(" bloques, batió el record de ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            case 5:
                                buffer.append("Tiveste neste jogo a maior sequência de ");
                                buffer.append("" + topEntry.values[k]).append(" blocos, o que bate o recorde de ");
                                buffer.append("" + previous).append("!");
                                return buffer.toString();
                            default:
                                break;
                        }
                        return buffer.toString();
                    case 3:
                        switch (Settings.language) {
                            case 0:
                                return "You cleared the most levels in a session!";
                            case 1:
                                return "Plus grand nombre de niveaux en une session!";
                            case 2:
                                return "Hai il record di livelli in una partita!";
                            case 3:
                                return "Meisten Levels in einer Sitzung geschafft!";
                            case 4:
                                return "Record de niveles terminados en una sesión!";
                            case 5:
                                return "Recorde de níveis completos numa sessão!";
                            default:
                                break;
                        }
                        // Categories 3, 5 and 6 break out of the category switch, not the loop,
                        // when the language is unknown, so the scan goes on to later categories
                        // after this one was already stored.
                        break;
                    case 5:
                        switch (Settings.language) {
                            case 0:
                                buffer.append("You created ").append("" + topEntry.values[k]);
                                buffer.append(" gold blocks this game, a new record!");
                                return buffer.toString();
                            case 1:
                                buffer.append("Vous avez créé ").append("" + topEntry.values[k]);
                                buffer.append(" blocs dorés. Nouveau record!");
                                return buffer.toString();
                            case 2:
                                buffer.append("Hai creato ").append("" + topEntry.values[k]);
                                buffer.append(" blocchi d'oro nella partita, un record!");
                                return buffer.toString();
                            case 3:
                                buffer.append("Du hast ").append("" + topEntry.values[k]);
                                buffer.append(" Goldblöcke erzeugt, ein neuer Rekord!");
                                return buffer.toString();
                            case 4:
                                buffer.append("Has creado ").append("" + topEntry.values[k]);
                                buffer.append(" bloques dorados, un nuevo récord!");
                                return buffer.toString();
                            case 5:
                                buffer.append("Criaste ").append("" + topEntry.values[k]);
                                buffer.append(" blocos Dourados, um novo recorde!");
                                return buffer.toString();
                            default:
                                break;
                        }
                        break;
                    case 6:
                        switch (Settings.language) {
                            case 0:
                                buffer.append("You broke your single level points record with ").append("" + topEntry.values[k]);
                                buffer.append(" points on a single level!");
                                return buffer.toString();
                            case 1:
                                buffer.append("Vous avez battu votre record de points ").append("" + topEntry.values[k]);
                                buffer.append(" dans un niveau!");
                                return buffer.toString();
                            case 2:
                                buffer.append("Hai superato il record di punti in un livello con ").append("" + topEntry.values[k]);
                                buffer.append(" punti in un solo livello!");
                                return buffer.toString();
                            case 3:
                                buffer.append("Du hast den Rekord für ein einzelnes Level mit ").append("" + topEntry.values[k]);
                                buffer.append(" Punkten gebrochen!");
                                return buffer.toString();
                            case 4:
                                buffer.append("Has batido tu récord de puntos de un nivel con ").append("" + topEntry.values[k]);
                                buffer.append(" puntos en un solo nivel.");
                                return buffer.toString();
                            case 5:
                                buffer.append("Bateste o teu recorde de pontos num nível, com ").append("" + topEntry.values[k]);
                                buffer.append(" pontos num só nível!");
                                return buffer.toString();
                            default:
                                break;
                        }
                        break;
                    default:
                }
            }
        }

        // No category record was broken; check the score table instead.
        if (updateStored) {
            // Reached only when no category message was returned; a record from snapshot carries a
            // null name, which is copied as is.
            topEntry.name = current.name;
        }
        int value = current.values[0];
        for (int m = 0; m < entryCount; m++) {
            // Identity check against records already in the table. For example, a second call on
            // the same record with updateStored returns null instead of inserting it twice, after
            // resyncing topEntry's score with the top entry.
            if (current == entries[m]) {
                topEntry.values[0] = entries[0].values[0];
                return null;
            }
            // Strict greater-than places a new score after any existing equal scores. With scores
            // [500, 300], a new 300 passes neither test and falls through to the append below.
            if (value > entries[m].values[0]) {
                if (updateStored) {
                    entryCount++;
                    // On a full table the count stays at 10, so the shift below overwrites slot 9
                    // and the lowest score drops out.
                    if (entryCount > 10) {
                        entryCount = 10;
                    }

                    // Insert the new entry at the scored position and shift the tail.
                    for (int i = entryCount - 1; i > m; i--) {
                        entries[i] = entries[i - 1];
                    }
                    entries[m] = current;
                }
                // m + 1 turns the zero-based slot into the rank shown, so slot 0 reads as #1.
                switch (Settings.language) {
                    case 0:
                        buffer.append("You have the new #").append("" + (m + 1)).append(" high score!");
                        return buffer.toString();
                    case 1:
                        buffer.append("Place n° ").append("" + (m + 1)).append(" décrochée!");
                        return buffer.toString();
                    case 2:
                        buffer.append("Sei il numero ").append("" + (m + 1)).append(" tra i record!");
                        return buffer.toString();
                    case 3:
                        buffer.append("Du hast den neuen #").append("" + (m + 1)).append(" Rekord!");
                        return buffer.toString();
                    case 4:
                        buffer.append("Estás en el puesto ").append("" + (m + 1)).append(" de máx. punt.");
                        return buffer.toString();
                    case 5:
                        buffer.append("Tens o novo #").append("" + (m + 1)).append(" recorde!");
                        return buffer.toString();
                    default:
                        break;
                }
                return buffer.toString();
            }
        }

        // Add the new record if we still have a free slot.
        if (entryCount < 10) {
            if (updateStored) {
                entries[entryCount] = current;
                entryCount++;
            }
            // With updateStored the increment runs first, so entryCount is the new entry's 1-based
            // rank; 3 existing entries give #4.
            switch (Settings.language) {
                case 0:
                    buffer.append("You have the new #").append("" + entryCount).append(" high score!");
                    return buffer.toString();
                case 1:
                    buffer.append("Place n° ").append("" + entryCount).append(" décrochée!");
                    return buffer.toString();
                case 2:
                    buffer.append("Sei il numero ").append("" + entryCount).append(" tra i record!");
                    return buffer.toString();
                case 3:
                    buffer.append("Du hast den neuen #").append("" + entryCount).append(" Rekord!");
                    return buffer.toString();
                case 4:
                    buffer.append("Estás en el puesto ").append("" + entryCount).append(" de máx. punt.");
                    return buffer.toString();
                case 5:
                    buffer.append("Tens o novo #").append("" + entryCount).append(" recorde!");
                    return buffer.toString();
                default:
                    break;
            }
            return buffer.toString();
        }
        else if (entryCount > 0) {
            topEntry.values[0] = entries[0].values[0];
        }
        return null;
    }

    // Builds an unnamed stats record from the given game state.
    public static ScoreRecord snapshot(GameState state) {
        // Sized like the constructor's array, so describeRecord compares the same indexes in both.
        int[] values = new int[ScoreRecord.labels.length];
        values[0] = state.score;
        values[1] = state.level;
        values[2] = state.longestChain;
        values[3] = state.levelsCleared;

        // Otherwise the average keeps the default worst value.
        values[4] = (state.level > state.startLevel) ? state.averageBlocksLeft : 10100;
        values[5] = state.goldBlocks;
        values[6] = state.bestLevelPoints;

        // The name is left null, so a caller wanting a name on the table entry must set it before
        // describeRecord stores it.
        return new ScoreRecord(null, values);
    }

    // Reads the records from a stream.
    public final void load(DataInputStream in) throws IOException {
        // Reads in the order save writes: topEntry, then the count, then that many entries.
        topEntry = ScoreRecord.read(in);
        // The stored count must be at most 10, the size of entries; slots past it keep whatever
        // they already held.
        entryCount = in.readInt();
        for (int i = 0; i < entryCount; i++) {
            entries[i] = ScoreRecord.read(in);
        }
    }

    // Writes the records to a stream.
    public final void save(DataOutputStream out) throws IOException {
        // Every slot below entryCount must hold a record, since each one is written in turn.
        topEntry.write(out);
        out.writeInt(entryCount);
        for (int i = 0; i < entryCount; i++) {
            entries[i].write(out);
        }
    }
}
