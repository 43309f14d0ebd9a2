/*
 * Holds a verb's user state as read by VerbRepository.getVerbInfo: the flag, whether a note
 * exists, the note text and the remembered mark, all false or empty until set.
 */
package app.verbs;

public class VerbInfo {

    boolean flagged = false;
    boolean noteExists = false;
    boolean remembered;
    /**
     * Stays empty unless a note with non-blank text was found.
     */
    String note = "";

    public boolean isRemembered() {
        return remembered;
    }

    public String getNote() {
        return note;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean hasNote() {
        return noteExists;
    }

    public void setNoteExists(boolean noteExists) {
        this.noteExists = noteExists;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRemembered(boolean remembered) {
        this.remembered = remembered;
    }

    // The found state is not stored.
    public void setFound(boolean found)
    {

    }
}
