/*
 * Runs a timed multiple-choice quiz over verb rows loaded from the local database, either a block
 * of ten ids chosen by the "group" extra or every row whose flag column is 1. onCreate builds the
 * query and starts LoadQuestionsTask, which fills items in the background and then calls reset to
 * prepare a round and a fresh 15-second CountDownTimer. The start button shows the first question,
 * and each answer tap or timer expiry goes through checkAnswer, which records an AnswerRecord,
 * updates the score line and advances index until the last item. At the end, showResult opens a
 * summary dialog whose detail button leads to showAnswerList, a per-question review built from
 * answerRecords.
 */
package com.bratedex.app.verb.french.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.bratedex.app.verb.french.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import app.verb.ui.QuestionResultAdapter;

import v4.BaseActivity;

import model.AnswerRecord;
import model.NoteItem;

import app.verbs.FlagHelper;
import app.verbs.FontCache;
import app.verbs.PrefsHelper;
import app.verbs.VerbDatabaseHelper;

public class Activity_Select_Game extends BaseActivity implements View.OnClickListener {

    /**
     * Loads quiz rows off the UI thread: doInBackground fills the outer items list and totalCount
     * from the SQL passed as the first argument, and onPostExecute runs reset back on the UI
     * thread once loading ends, whether or not the query succeeded.
     */
    private class LoadQuestionsTask extends AsyncTask<String, Void, Integer> {
        private ProgressDialog progressDialog;
        private Activity activity;

        public LoadQuestionsTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected Integer doInBackground(String... strArr) {
            try {
                // The cursor holds the columns named in the query built by onCreate: the
                // translation column named by languageCode, "french", "flag" and "isremember",
                // each read by name below.
                Cursor rawQuery = VerbDatabaseHelper.getInstance()
                        .getDatabase(Activity_Select_Game.this.context)
                        .rawQuery(strArr[0], null);
                rawQuery.moveToFirst();
                // totalCount is taken from the cursor rather than from items.size(); showQuestion
                // uses it as the upper bound for distractor indices, so it must match the number
                // of items appended here.
                Activity_Select_Game.this.totalCount = rawQuery.getCount();
                // moveToFirst on an empty cursor returns false, so the count check keeps the
                // do-while from reading a row that does not exist.
                if (rawQuery.getCount() > 0) {
                    do {
                        int flag = rawQuery.getInt(rawQuery.getColumnIndex("flag"));
                        int isremember = rawQuery.getInt(rawQuery.getColumnIndex("isremember"));
                        NoteItem item = new NoteItem();
                        item.setFrench(rawQuery.getString(rawQuery.getColumnIndex("french")));
                        // The translation is read from the column whose name is the user's
                        // language code, so that code must match a column selected by the query.
                        item.setTranslation(rawQuery.getString(rawQuery.getColumnIndex(Activity_Select_Game.this.languageCode)));
                        item.setFlag(flag);
                        Activity_Select_Game.this.items.add(item);
                    } while (rawQuery.moveToNext());
                }

                rawQuery.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The return value is ignored by onPostExecute; failures are only logged, leaving
            // items empty or partly filled.
            return 0;
        }

        @Override
        protected void onPostExecute(Integer num) {
            // Dismissal is wrapped in a try because the activity may already be gone when loading
            // ends.
            if (this.progressDialog.isShowing())
                try {
                    this.progressDialog.dismiss();
                } catch (Exception e) {
                }
            Activity_Select_Game.this.reset();
        }

        @Override
        protected void onPreExecute() {
            // The dialog needs the activity passed to the constructor as its window context, and
            // it stays up until onPostExecute dismisses it.
            this.progressDialog = new ProgressDialog(this.activity);
            this.progressDialog.setMessage("Loading ...");
            this.progressDialog.show();
        }
    }

    Activity activity;
    Button answerListOkButton;
    Dialog answerListDialog;
    ImageButton answerListReturnButton;
    TextView answerAView;
    TextView answerBView;
    TextView answerCView;
    TextView answerDView;
    ArrayList<AnswerRecord> answerRecords;
    /**
     * Number of questions answered correctly in the current round; reset zeroes it and showResult
     * displays it.
     */
    private int correctCount;
    /**
     * Text of the right answer for the current question, in whichever language the options are
     * shown.
     */
    String correctAnswer;
    /**
     * Texts behind the four option views, kept separately from the views so the "A : " style
     * prefix is not part of the compared answer.
     */
    String choiceA;
    String choiceB;
    String choiceC;
    String choiceD;
    Context context;
    Button detailButton;
    /**
     * Block number from the launching intent; a positive value selects ids (group-1)*10+1 to that
     * plus 9, and any other value selects flagged rows.
     */
    int group;
    ImageButton doneButton;
    /**
     * Set once the last question is answered; while true, taps on any answer reopen the result
     * dialog instead of scoring.
     */
    private boolean finished;
    /**
     * Position in items of the question on screen; checkAnswer advances it by one per answer and
     * reset returns it to 0.
     */
    private int index;
    ArrayList<NoteItem> items;
    String languageCode;
    Button okButton;
    TextView percentView;
    TextView questionView;
    String questionText;
    ImageButton refreshButton;
    ImageButton returnButton;
    ScrollView scrollView;
    Button startButton;
    boolean isDone;
    TextView titleView;
    ImageButton toggleLanguageButton;
    TextView timeCounterView;
    TextView timeLabelView;
    CountDownTimer timer;
    /**
     * Row count from the last load, written on the loading thread and used as the range bound for
     * random choices.
     */
    private int totalCount;
    private int wrongCount;
    String themePreference;
    Dialog resultDialog;
    /**
     * Whether the current question's row has a non-zero flag column; passed into each
     * AnswerRecord.
     */
    boolean correctFlag;

    public Activity_Select_Game() {
        this.index = 0;
        this.correctCount = 0;
        this.wrongCount = 0;
        this.totalCount = 0;
        this.languageCode = "";
        this.correctAnswer = "";
        this.questionText = "";
        this.correctFlag = false;
        this.choiceA = "";
        this.choiceB = "";
        this.choiceC = "";
        this.choiceD = "";
        this.answerRecords = null;
        this.finished = false;
        this.isDone = false;
        this.resultDialog = null;
    }


    // Returns four distinct indices in [min, max], one of them being questionIndex, in random order.
    private int[] randomChoices(int questionIndex, int max, int min) {
        // The set rejects duplicates, so the loop keeps drawing until four distinct indices exist;
        // e.g. questionIndex 2 with max 9 starts as {2}, and draws of 2 again are ignored. This
        // needs max - min + 1 to be at least 4 or the loop cannot end, which the start button's
        // check that items has more than four entries covers.
        Random rand = new Random();
        Set<Integer> generatedNumbers = new HashSet<Integer>();

        while (true) {
            // Adding questionIndex on every pass is harmless after the first: the first pass
            // guarantees the right answer is among the choices, later passes add the newly drawn
            // index.
            generatedNumbers.add(questionIndex);
            if (generatedNumbers.size() >= 4 ) {
                break;
            }
            questionIndex = rand.nextInt((max - min) + 1) + min;
        }


            int[] distincts = new int[generatedNumbers.size()];
            int index = 0;
            // A hash set gives small numbers in ascending order, which would tie the right answer's
            // place to its index.
            ArrayList<Integer> shuffled = new ArrayList<Integer>(generatedNumbers);
            Collections.shuffle(shuffled, rand);
            for(Integer number: shuffled) {
                distincts[index] = number.intValue();
                ++index;
            }

        return distincts;
    }

    /**
     * Fills the question and the four options for items[questionIndex] and stores the texts
     * checkAnswer later compares; the display preference decides direction, so by default the
     * French text is asked and translations are offered.
     */
    private void showQuestion(int questionIndex) {
        boolean displayInFrench = PrefsHelper.getBoolean(this, "pref_PREF_DISPLAY_IN_REVIEW", true);
        // With the preference off, the translation is asked and French words are the options;
        // questionText is the French text in both branches, so the answer review always lists
        // questions in French.
        if (!displayInFrench) {
            this.questionView.setText(this.items.get(questionIndex).getTranslation());
            this.questionText = this.items.get(questionIndex).getFrench();
            // Indices run from 0 to totalCount - 1, so distractors come from every loaded row, not
            // just nearby ones.
            int[] distincts = this.randomChoices(questionIndex, totalCount - 1, 0);
            this.answerAView.setText("A : " + this.items.get(distincts[0]).getFrench());
            this.answerBView.setText("B : " + this.items.get(distincts[1]).getFrench());
            this.answerCView.setText("C : " + this.items.get(distincts[2]).getFrench());
            this.answerDView.setText("D : " + this.items.get(distincts[3]).getFrench());
            this.correctAnswer = this.items.get(questionIndex).getFrench();
            int flag = this.items.get(questionIndex).getFlag();
            // Any non-zero flag value counts as true.
            if (flag == 0) {
                this.correctFlag = false;
            } else {
                this.correctFlag = true;
            }
            this.choiceA = this.items.get(distincts[0]).getFrench();
            this.choiceB = this.items.get(distincts[1]).getFrench();
            this.choiceC = this.items.get(distincts[2]).getFrench();
            this.choiceD = this.items.get(distincts[3]).getFrench();

            return;
        }
        this.questionView.setText(this.items.get(questionIndex).getFrench());
        this.questionText = this.items.get(questionIndex).getFrench();
        // Same call as the other branch; only the language of question and options differs below.
        int[] distincts = this.randomChoices(questionIndex, totalCount - 1, 0 );

        this.answerAView.setText("A : " + this.items.get(distincts[0]).getTranslation());
        this.answerBView.setText("B : " + this.items.get(distincts[1]).getTranslation());
        this.answerCView.setText("C : " + this.items.get(distincts[2]).getTranslation());
        this.answerDView.setText("D : " + this.items.get(distincts[3]).getTranslation());
        this.correctAnswer = this.items.get(questionIndex).getTranslation();
        int flag = this.items.get(questionIndex).getFlag();
        if (flag == 0) {
            this.correctFlag = false;
        } else {
            this.correctFlag = true;
        }
        this.choiceA = this.items.get(distincts[0]).getTranslation();
        this.choiceB = this.items.get(distincts[1]).getTranslation();
        this.choiceC = this.items.get(distincts[2]).getTranslation();
        this.choiceD = this.items.get(distincts[3]).getTranslation();
    }


    /**
     * Scores one answer: an exact string match with correctText counts as correct, otherwise
     * wrong, including the empty answer passed on timeout. Because options are compared by text,
     * two rows sharing a translation would both be accepted.
     */
    private void checkAnswer(boolean flag, String answer, String correctText) {
        // The timer is stopped first so its onFinish cannot score the same question a second time
        // while this answer is processed.
        this.timer.cancel();
        AnswerRecord answerRecord;
        if (answer.equals(correctText)) {
            this.percentView.setBackgroundColor(Color.GREEN);
            answerRecord = new AnswerRecord(flag, true, correctText, answer);
            this.correctCount++;
        } else {
            this.percentView.setBackgroundColor(Color.RED);
            answerRecord = new AnswerRecord(flag, false, correctText, answer);
            this.wrongCount++;
        }
        answerRecord.setQuestion(this.questionText);
        this.answerRecords.add(answerRecord);
        // Score line is correct/answered/percent; e.g. 3 correct with index 4 (fifth question)
        // gives "3/5/60.00%". The float cast keeps the fraction, and index + 1 is never zero.
        this.percentView.setText(this.correctCount + "/" + (this.index + 1) + "/" + String.format("%.2f", ((float) (this.correctCount * 100)) / (this.index + 1)) + "%");
        // On the last item the round ends: no further question is shown and the timer is not
        // restarted.
        if (this.index == this.items.size() - 1) {
            this.finished = true;
            showResult(this.activity, this.correctCount, this.wrongCount);
            // Marks this group as done in the practice table, the same write the done button
            // makes, and the icon below is switched to match.
            VerbDatabaseHelper.getInstance().updateFlagInTable("practice", 1, this.group);
            this.doneButton.setImageResource(R.drawable.completed);
            return;
        }
        // CountDownTimer.start begins again from the full 15 seconds, so every question gets the
        // same time.
        this.index++;
        showQuestion(this.index);
        this.timer.start();
    }


    /**
     * Builds and shows the end-of-round dialog with the two counts; it is synchronized and only
     * creates a new dialog when none is showing, because both the last answer, a timeout and later
     * answer taps can call it.
     */
    public synchronized void showResult(Activity activity, int correctCount, int wrongCount) {
        try {
            if (this.resultDialog == null || !this.resultDialog.isShowing()) {
                this.resultDialog = new Dialog(activity);
                this.resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View inflate = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.diaglog_show_result, null, false);
                this.resultDialog.setCanceledOnTouchOutside(false);
                this.resultDialog.setContentView(inflate);
                TextView correctView = inflate.findViewById(R.id.tv_number_correct);
                TextView incorrectView = inflate.findViewById(R.id.tv_number_incorrect);
                correctView.setText("" + correctCount);
                incorrectView.setText("" + wrongCount);
                // The buttons are looked up after setContentView, so they are found through the
                // dialog; both share dialogClickListener, which switches on the view id.
                this.detailButton = this.resultDialog.findViewById(R.id.btn_detail);
                this.detailButton.setOnClickListener(this.dialogClickListener);
                this.okButton = this.resultDialog.findViewById(R.id.btn_OK);
                this.okButton.setOnClickListener(this.dialogClickListener);
                // The dialog is only shown while the activity is not finishing, since it needs a
                // live window to attach to.
                if (!((Activity) this.context).isFinishing()) {
                    this.resultDialog.show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        boolean displayInFrench;
        String message;
        try {
            int id = view.getId();
            // Value written to the practice table by the done button; it stays 1 unless the button
            // switches the group back to not done.
            int doneFlag = 1;

            switch (id) {
                case R.id.Answer_A:
                    // After the round ends, answer taps only bring the summary back; scoring
                    // resumes after reset.
                    if (finished) {
                        showResult(activity, correctCount, wrongCount);
                        return;
                    } else {

                        checkAnswer(this.correctFlag, this.choiceA, this.correctAnswer);
                        return;
                    }
                case R.id.Answer_B:
                    if (finished) {
                        showResult(activity, correctCount, wrongCount);
                        return;
                    } else {

                        checkAnswer(this.correctFlag, this.choiceB, this.correctAnswer);
                    }
                    return;
                case R.id.Answer_C:
                    if (finished) {
                        showResult(activity, correctCount, wrongCount);
                        return;
                    } else {

                        checkAnswer(this.correctFlag, this.choiceC, this.correctAnswer);
                        return;
                    }
                case R.id.Answer_D:
                    if (finished) {
                        showResult(activity, correctCount, wrongCount);
                        return;
                    } else {

                        checkAnswer(this.correctFlag, this.choiceD, this.correctAnswer);
                        return;
                    }
                case R.id.btnIsDone:
                    // Toggles the done state and writes 0 or 1 for this group; it does not touch
                    // the quiz in progress.
                    if (this.isDone) {
                        this.isDone = false;
                        doneFlag = 0;
                        this.doneButton.setImageResource(R.drawable.incompleted);
                    } else {
                        this.isDone = true;
                        this.doneButton.setImageResource(R.drawable.completed);
                    }
                    VerbDatabaseHelper.getInstance().updateFlagInTable("practice", doneFlag, this.group);
                    return;
                case R.id.btnReturn:
                    finish();
                    // falls through to refresh
                case R.id.btnRefresh:
                    reset();
                    return;
                // This case leaves the switch with break, the only path that reaches the second
                // try block below, which flips the question language.
                case R.id.btnTogleLanguage:
                    displayInFrench = PrefsHelper.getBoolean(this, "pref_PREF_DISPLAY_IN_REVIEW", true);
                    break;
                case R.id.btn_start:
                    this.refreshButton.setVisibility(View.VISIBLE);
                    // At least five items are required; four distinct choices are drawn, and fewer
                    // rows would leave randomChoices unable to finish.
                    if (this.items.size() <= 4) {
                        Toast.makeText(this.activity.getApplicationContext(), "The items in bookmark should greater than 4, please add more", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    this.questionView.setVisibility(View.VISIBLE);
                    this.percentView.setVisibility(View.VISIBLE);
                    this.scrollView.setVisibility(View.VISIBLE);
                    this.timeCounterView.setVisibility(View.VISIBLE);
                    this.timeLabelView.setVisibility(View.VISIBLE);
                    this.percentView.setVisibility(View.VISIBLE);
                    this.startButton.setVisibility(View.GONE);
                    // Index is whatever reset left it at, which is 0 for a new round.
                    showQuestion(this.index);
                    this.finished = false;
                    this.timer.start();
                    return;
                default:
                    return;
            }


        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The stored preference is inverted: French-first switches to translation-first with
            // the language's flag on the button, and the other way back to the French flag.
            if (displayInFrench) {
                PrefsHelper.putBoolean(this, "pref_PREF_DISPLAY_IN_REVIEW", false);
                FlagHelper.setFlagForLanguage(this.toggleLanguageButton, this.languageCode);
                message = "Question is set to " + this.languageCode.toUpperCase();
            } else {
                PrefsHelper.putBoolean(this, "pref_PREF_DISPLAY_IN_REVIEW", true);
                this.toggleLanguageButton.setImageResource(R.drawable.flag_fr);
                message = "Question is set to French";
            }

            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            // Restarting the round makes the new direction apply from the first question, since
            // the current question's options were built in the old direction.
            reset();
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Theme value "2" selects the dark theme and its layout; any other value, including the
        // default "1", uses the light one. setTheme runs before setContentView so the layout
        // inflates with the chosen theme.
        themePreference = prefs.getString("theme_preference_updated", "1");
        int layoutId = 0;
        if (themePreference.equals("2")) {
            setTheme(R.style.AppThemeDark);
            layoutId = R.layout.theme_dark_activity_game_select_answer;
        } else {
            setTheme(R.style.AppTheme);
            layoutId = R.layout.activity_game_select_answer;
        }
        setContentView(layoutId);

        returnButton = findViewById(R.id.btnReturn);
        refreshButton = findViewById(R.id.btnRefresh);
        titleView = findViewById(R.id.txtTitle);

        toggleLanguageButton = findViewById(R.id.btnTogleLanguage);

        doneButton = findViewById(R.id.btnIsDone);
        doneButton.setVisibility(View.VISIBLE);
        toggleLanguageButton.setVisibility(View.VISIBLE);

        doneButton.setOnClickListener(this);
        toggleLanguageButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        context = this;
        // The language code doubles as the column name for translations; a stored "french" is
        // replaced with "english" so the translation column is not the same as the French column.
        languageCode = prefs.getString("language_preference", "English".toLowerCase());
        languageCode = languageCode.toLowerCase();
        if (languageCode.toLowerCase().equals("french".toLowerCase())) {
            languageCode = "English".toLowerCase();
        }

        activity = this;

        // The toggle button shows the flag of the language currently used for questions.
        boolean displayInFrench = PrefsHelper.getBoolean(this, "pref_PREF_DISPLAY_IN_REVIEW", true);
        if (displayInFrench == false) {
            FlagHelper.setFlagForLanguage(this.toggleLanguageButton, this.languageCode);
        } else {
            this.toggleLanguageButton.setImageResource(R.drawable.flag_fr);
        }


        percentView = findViewById(R.id.text_percent);
        timeLabelView = findViewById(R.id.label_time_remain);
        percentView = findViewById(R.id.text_percent);
        scrollView = findViewById(R.id.scrollview);
        startButton = findViewById(R.id.btn_start);
        timeCounterView = findViewById(R.id.time_counter);
        questionView = findViewById(R.id.questionContentTextView);


        answerAView = findViewById(R.id.Answer_A);
        answerBView = findViewById(R.id.Answer_B);
        answerCView = findViewById(R.id.Answer_C);
        answerDView = findViewById(R.id.Answer_D);
        answerAView.setTypeface(FontCache.getTypeface(this, "fonts/RobotoCondensed-Regular.ttf"));
        answerBView.setTypeface(FontCache.getTypeface(this, "fonts/RobotoCondensed-Regular.ttf"));
        answerCView.setTypeface(FontCache.getTypeface(this, "fonts/RobotoCondensed-Regular.ttf"));
        answerDView.setTypeface(FontCache.getTypeface(this, "fonts/RobotoCondensed-Regular.ttf"));

        // items is created here before loading starts; LoadQuestionsTask appends to it and nothing
        // else clears it.
        this.items = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so this activity expects to be started with
        // "group" and "flag" extras.
        this.group = extras.getInt("group");
        int flag = extras.getInt("flag");
        if (flag == 0) {
            this.isDone = false;
            this.doneButton.setImageResource(R.drawable.incompleted);
        } else {
            this.isDone = true;
            this.doneButton.setImageResource(R.drawable.completed);
        }
        // Each group covers ten consecutive ids; e.g. group 3 gives from = 21 and to = 30, and the
        // title reads "Phrase 21 to 30".
        int from = (this.group - 1) * 10 + 1;
        int to = from + 9;
        String sql = "";
        if (this.group > 0) {
            // languageCode is placed straight into the SQL as a column name, so it must be one of
            // the verb table's columns.
            sql = "SELECT _id, " + this.languageCode + ", " + "french" + " ,flag, isremember FROM  " + "verb" + " where  (_id >= " + from + ") AND  (_id <= " + to + ")  order by _id ASC ";
        } else {
            // The bookmark view has no group to mark as done, so the done button is hidden.
            doneButton.setVisibility(View.GONE);
            sql = "SELECT _id, " + this.languageCode + ", " + "french" + " ,flag, isremember FROM  " + "verb" + " where  flag = 1 order by _id ASC ";
        }
        // Loading is asynchronous; reset runs when it completes, so views used by reset must be
        // bound before this line runs, as they are above.
        new LoadQuestionsTask(this).execute(new String[]{sql});
        if (this.group > 0) {
            this.titleView.setText("Phrase " + from + " to " + to);
        } else {
            this.titleView.setText("Bookmark");
        }
        this.startButton.setOnClickListener(this);
        this.answerAView.setOnClickListener(this);
        this.answerBView.setOnClickListener(this);
        this.answerCView.setOnClickListener(this);
        this.answerDView.setOnClickListener(this);

        this.completeSetup();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from updating views or scoring after the
        // activity is destroyed.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button closes the screen, the reset menu item starts a new round, and other
        // items go to the superclass.
        int id = menuItem.getItemId();
        if (id != android.R.id.home) {
            if (id != R.id.reset) {
                return super.onOptionsItemSelected(menuItem);
            }
            reset();
            return true;
        }
        finish();
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the screen to its pre-start state: scores and index cleared, quiz views hidden,
     * start button shown, and a new answer list so the review only covers the new round. Called
     * after loading, from the refresh and reset controls and after a language switch.
     */
    void reset() {
        this.refreshButton.setVisibility(View.GONE);
        prepareRound(this);
        this.index = 0;
        this.correctCount = 0;
        this.wrongCount = 0;
        this.questionView.setVisibility(View.VISIBLE);
        this.percentView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.GONE);
        this.timeCounterView.setVisibility(View.GONE);
        this.timeLabelView.setVisibility(View.GONE);
        this.percentView.setVisibility(View.GONE);
        this.startButton.setVisibility(View.VISIBLE);
        // A new list rather than clearing the old one, so an open answer review keeps the records
        // it was given.
        this.answerRecords = new ArrayList<>();
        this.timeCounterView.setText("10:00");
        this.finished = false;
        this.questionView.setText("");
        this.percentView.setText("");
        // The old timer is cancelled before being replaced; otherwise it would keep running and
        // call checkAnswer on its own.
        if (this.timer != null) {
            this.timer.cancel();
        }
        // 15000 ms shows as "00:15" and ticks every 500 ms, so each second's text is set twice;
        // e.g. a tick with 14500 ms left shows "00:14".
        int duration = 15000;
        this.timeCounterView.setText(String.format("00:%02d", duration / 1000));
        this.timer = new CountDownTimer(((long) duration), 500) {

            @Override
            public void onFinish() {
                Activity_Select_Game.this.percentView.setBackgroundColor(Color.RED);

                // When time runs out with questions left, the timeout is scored as a wrong answer
                // through checkAnswer, which also moves on to the next question or ends the round.
                if (Activity_Select_Game.this.index == Activity_Select_Game.this.items.size()) {
                    Activity_Select_Game.this.finished = true;
                    Activity_Select_Game.this.showResult(Activity_Select_Game.this.activity, Activity_Select_Game.this.correctCount, Activity_Select_Game.this.wrongCount);
                } else {
                    Activity_Select_Game.this.timeCounterView.setText("00:00");
                    Activity_Select_Game.this.timeCounterView.invalidate();
                    Activity_Select_Game.this.checkAnswer(Activity_Select_Game.this.correctFlag, "", Activity_Select_Game.this.correctAnswer);
                }
            }

            @Override
            public void onTick(long j) {

                String result = String.format("00:%02d", j / 1000);
                Activity_Select_Game.this.timeCounterView.setText(result);
            }
        };
    }

    /**
     * Handles the two buttons of the result dialog: OK just closes it, and detail opens the answer
     * review and then closes the summary.
     */
    android.view.View.OnClickListener dialogClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btn_OK:
                    try {
                        if (Activity_Select_Game.this.resultDialog != null && Activity_Select_Game.this.resultDialog.isShowing()) {
                            Activity_Select_Game.this.resultDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    return;
                case R.id.btn_detail:
                    // The review is opened before the summary is dismissed; the case then falls
                    // into default and returns.
                    Activity_Select_Game.this.showAnswerList();
                    try {
                        if (Activity_Select_Game.this.resultDialog != null && Activity_Select_Game.this.resultDialog.isShowing()) {
                            Activity_Select_Game.this.resultDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                default:
                    return;
            }

        }
    };


    /**
     * Shows each AnswerRecord of the round in a list dialog; like showResult it is synchronized
     * and skips building a second dialog while one is showing.
     */
    synchronized void showAnswerList() {
        try {
            if (this.answerListDialog == null || !this.answerListDialog.isShowing()) {
                // The banner is hidden while the review is open and made visible again by
                // resultClickListener when it closes.
                AdView adView = findViewById(R.id.adView);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                this.answerListDialog = new Dialog(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                this.answerListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View inflate = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.diaglog_game_result_answer, null, false);
                this.answerListDialog.setCanceledOnTouchOutside(false);
                this.answerListDialog.setContentView(inflate);
                ((TextView) inflate.findViewById(R.id.txtTitle)).setText("Result");
                this.answerListReturnButton = inflate.findViewById(R.id.btnReturn);
                ImageButton refresh = inflate.findViewById(R.id.btnRefresh);
                refresh.setVisibility(View.GONE);
                // Both the return and OK buttons use resultClickListener, which closes the review
                // and restores the banner.
                this.answerListReturnButton.setOnClickListener(this.resultClickListener);

                ((ListView) inflate.findViewById(R.id.listanswer)).setAdapter(new QuestionResultAdapter(this, R.layout.answer_item_list, this.answerRecords));
                this.answerListOkButton = this.answerListDialog.findViewById(R.id.btn_OK);
                this.answerListOkButton.setOnClickListener(this.resultClickListener);
                // As in showResult, the dialog is only shown while the activity is not finishing.
                if (!((Activity) this.context).isFinishing()) {
                    this.answerListDialog.show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Closes the answer review for either the return or OK button; other ids return at once, and
     * the banner is only touched when the layout has one.
     */
    android.view.View.OnClickListener resultClickListener = new android.view.View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewGroup adView;
            int id = view.getId();
            if (id != R.id.btnReturn) {
                if (id != R.id.btn_OK) {
                    return;
                }
                if (Activity_Select_Game.this.answerListDialog != null && Activity_Select_Game.this.answerListDialog.isShowing()) {
                    Activity_Select_Game.this.answerListDialog.dismiss();
                }
                adView = Activity_Select_Game.this.findViewById(R.id.adView);
                if (adView == null) {
                    return;
                }
            } else {
                if (Activity_Select_Game.this.answerListDialog != null && Activity_Select_Game.this.answerListDialog.isShowing()) {
                    Activity_Select_Game.this.answerListDialog.dismiss();
                }
                adView = Activity_Select_Game.this.findViewById(R.id.adView);
                if (adView == null) {
                    return;
                }
            }
            // Restores the ad that showAnswerList hid.
            adView.setVisibility(View.VISIBLE);
        }
    };
}
