/*
 * Edits the note for one item and writes it through VerbRepository.setNote. newInstance places the
 * item id and current text in the arguments, and onCreate reads them into fields. onCreateView
 * fills the input and shows the clear button only when there is text. The note is saved in two
 * places: onPause saves the current input, and the clear button saves an empty note at once. Text
 * with only whitespace keeps the clear button visible, but it is saved as empty.
 */
package app.conjugation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.bratedex.app.verb.french.R;

import app.verbs.VerbRepository;

public class NoteFragment extends Fragment {

    /**
     * Identifies which item's note is read and written; 0 if no arguments were given.
     */
    int itemId;
    String note;
    EditText noteInput;
    ImageButton clearButton;

    /**
     * Returns null only if building the arguments or fragment throws.
     */
    public static NoteFragment newInstance(int itemId, String note) {
        NoteFragment noteFragment = null;
        try {
            Bundle args = new Bundle();
            args.putInt("ITEM_ID", itemId);
            args.putString("ITEM_NOTE", note);
            noteFragment = new NoteFragment();
            noteFragment.setArguments(args);
        } catch (Exception ex) {
        }
        return noteFragment;
    }

    /**
     * Saves the input when onPause runs. Whitespace-only text is stored as an empty note with status
     * false.
     */
    @Override
    public void onPause() {
        super.onPause();

        // Reads the live input rather than the note field, which holds only the initial text.
        String newNote = noteInput.getText().toString();
        if(newNote.trim().length()>0){
            saveNote(itemId, true, newNote);
        }
        else{
            saveNote(itemId, false, "");
        }
    }

    /**
     * status is true only for text with a non-whitespace character; a cleared or blank note is
     * passed as false with "".
     */
    public void saveNote(int itemId, boolean status, String note){
        VerbRepository.setNote(itemId, status, note, getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // A missing ITEM_NOTE gives null, which onCreateView handles like an empty note.
        if (args != null) {
            itemId = args.getInt("ITEM_ID");
            note = args.getString("ITEM_NOTE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_note, container, false);
        noteInput = rootView.findViewById(R.id.editInputNote);
        clearButton = rootView.findViewById(R.id.btnClearText);

        // Null and empty notes both hide the clear button. This check is needed because the
        // TextWatcher below is added after setText, so setText does not fire it.
        if(note != null){
            if(note.length()>0){
                clearButton.setVisibility(View.VISIBLE);
            }
            else{
                clearButton.setVisibility(View.GONE);
            }
            noteInput.setText(note);
        }
        else{
            clearButton.setVisibility(View.GONE);
        }

        // Clearing saves at once rather than waiting for onPause.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteInput.setText("");
                saveNote(itemId, false, "");
            }
        });

        // Keeps the clear button in step with the text while typing: visible for any character,
        // spaces included, and gone when the field is empty.
        noteInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    clearButton.setVisibility(View.VISIBLE);
                }
                else{
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }
}
