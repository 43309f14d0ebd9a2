/*
 * Sets a flag image on a button from a lowercase language name, covering eight languages. Matching
 * is case-sensitive, an unrecognised name leaves the button's current image, and a null name
 * throws NullPointerException.
 */
package app.verbs;

import android.widget.ImageButton;

import com.bratedex.app.verb.french.R;

public class FlagHelper {

    public static void setFlagForLanguage(ImageButton view, String _language)
    {
        // Names here are lowercase, unlike the capitalised names LocaleHelper.getLanguageCode
        // expects, so French with a capital F sets no flag.
        if(_language.equals("english"))
        {
            view.setImageResource(R.drawable.flag_en);
        }
        else if(_language.equals("german"))
        {
            view.setImageResource(R.drawable.flag_de);
        }
        else if(_language.equals("french"))
        {
            view.setImageResource(R.drawable.flag_fr);
        }
        else if(_language.equals("spanish"))
        {
            view.setImageResource(R.drawable.flag_es);
        }
        else if(_language.equals("dutch"))
        {
            view.setImageResource(R.drawable.flag_dutch);
        }
        else if(_language.equals("italian"))
        {
            view.setImageResource(R.drawable.flag_it);
        }
        else if(_language.equals("portuguese"))
        {
            view.setImageResource(R.drawable.flag_pt);
        }
        else if(_language.equals("turkish"))
        {
            view.setImageResource(R.drawable.flag_turkish);
        }
    }
}
