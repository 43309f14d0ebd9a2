package model;

/**
 * A row of a conjugation list: either a header carrying a tense title, or a pronoun with its
 * conjugated form.
 */
public class ConjugationItem {

    boolean header;
    String title = "";
    String pronoun = "";
    String verb = "";

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isHeader() {
        return header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPronoun(String pronoun) {
        this.pronoun = pronoun;
    }

    public String getPronoun() {
        return pronoun;
    }

    public String getVerb() {
        return verb;
    }

    public void setVerb(String verb) {
        this.verb = verb;
    }
}
