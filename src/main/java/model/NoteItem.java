package model;

/**
 * One verb row as the lists hold it. The translation is the column of the chosen language, and
 * flag and remembered hold the stored 0 or 1.
 */
public class NoteItem {

    int id;
    int verbId;
    String french = "";
    String translation = "";
    String note = "";
    int flag;
    int remembered;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVerbId() {
        return verbId;
    }

    public void setVerbId(int verbId) {
        this.verbId = verbId;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    // The translation is read and written under these names too.
    public String getEnglish() {
        return translation;
    }

    public String getLanguage() {
        return translation;
    }

    public void setLanguage(String language) {
        this.translation = language;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    // The bookmark is the stored flag.
    public int getFlagged() {
        return flag;
    }

    public int getBookmarked() {
        return flag;
    }

    public void setBookmarked(int bookmarked) {
        this.flag = bookmarked;
    }

    public int getRemembered() {
        return remembered;
    }

    public void setRemembered(int remembered) {
        this.remembered = remembered;
    }
}
