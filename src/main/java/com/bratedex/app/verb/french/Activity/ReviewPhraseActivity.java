/*
 * Shows a list of French verbs to review, read from the verb table: either a block of ten rows
 * chosen by _id, or the flagged rows when group is 0 or below. onCreate picks the theme, the
 * translation column and the group/flag extras, wires the buttons and the list, then posts
 * loadRunnable to a Handler created on this thread. loadRunnable builds a query from the
 * display-type preference and the group, refills the items list the adapter shares, and notifies
 * the adapter. The done button writes a completion flag for the group; the language button flips a
 * preference that item clicks read to decide which text the tooltip shows. The popup menu stores a
 * new display type and posts loadRunnable again.
 */
package com.bratedex.app.verb.french.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.preference.PreferenceManager;

import com.bratedex.app.verb.french.R;

import java.util.ArrayList;

import v4.BaseActivity;

import model.NoteItem;

import app.verb.ui.ReviewPhraseAdapter;
import app.verbs.FlagHelper;
import app.verbs.VerbDatabaseHelper;
import app.verbs.PrefsHelper;
import app.verbs.TooltipPopup;
import app.verbs.ActivityUtils;

public class ReviewPhraseActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Block index from the intent extras: group g covers _id (g-1)*10+1 through that value plus 9,
	 * and a value below 1 selects the flagged rows instead.
	 */
	private int group = 0;
	private SQLiteDatabase database;
	private View footerView;
	private Handler handler;
	ArrayList<NoteItem> items;
	/**
	 * Column name that is inserted straight into the SQL text and read back from the cursor; set
	 * once in onCreate from the language preference.
	 */
	String languageColumn;
	Context context;
	ListView listView;
	ReviewPhraseAdapter adapter;
	TooltipPopup tooltip;
	ItemListener listener;
	/**
	 * Tracks which image the done button shows; onCreate seeds it from the "flag" extra and
	 * onClick toggles it.
	 */
	boolean isDone = false;
	ImageButton returnButton;
	ImageButton doneButton;
	ImageButton languageButton;
	ImageButton moreSettingButton;
	View emptyView;
	TextView emptyText;
	
	/**
	 * Reads context, items, adapter, listView, footerView and emptyText, so it may only run after
	 * onCreate has assigned them all.
	 */
	private Runnable loadRunnable = new Runnable() {
		@Override
		public void run() {
			String sql = "";
			try {
				// Clears the old rows and shows the loading footer before querying, so stale verbs
				// are not shown while the list reloads.
				items.clear();
				adapter.notifyDataSetChanged();
				listView.addFooterView(footerView);
				database = VerbDatabaseHelper.getInstance().getDatabase(
						context);
				// 0: studied only, 1: not studied only, 2: all
				int idType = PrefsHelper.getInt(context,
						"pref_display_type_deverb", 2);
				// idType 0 keeps only isremember = 1, 1 keeps only isremember = 0, and 2 applies
				// no isremember filter; in every case a group below 1 uses the flag = 1 query and
				// ignores the type.
				switch (idType) {
				case 0: {
					if (group >= 1) {
						// Example: group 3 gives from = 21 and to = 30.
						int from = (group - 1) * 10 + 1;
						int to = from + 9;
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where ";
						sql += " (_id >= " + from + ") AND ";
						sql += " (_id <= " + to + ") ";
						sql += " AND (isremember = 1) order by french";
					} else {
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where flag = 1 order by french";

					}
					// The empty view shows this message when the query returns no rows, so each
					// display type sets its own text.
					emptyText.setText(getString(R.string.str_no_not_remembered_verb));
					break;
				}
				case 1: {
					if (group >= 1) {
						int from = (group - 1) * 10 + 1;
						int to = from + 9;
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where ";
						sql += " (_id >= " + from + ") AND ";
						sql += " (_id <= " + to + ") ";
						sql += " AND (isremember = 0) order by french";
					} else {
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where flag = 1 order by french";
					}
					emptyText.setText(getString(R.string.str_no_remembered_verb));
					break;
				}
				case 2: {
					if (group >= 1) {
						int from = (group - 1) * 10 + 1;
						int to = from + 9;
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where ";
						sql += " (_id >= " + from + ") AND ";
						sql += " (_id <= " + to + ") ";
						sql += " order by french";
					}
					else{
						sql += "SELECT _id, " + languageColumn
								+ ", french ,flag, isremember FROM  verb";
						sql += " where flag = 1 order by french";
					}
					emptyText.setText(getString(R.string.str_no_verb));
					break;
				}

				}

				// Example: type 1 with group 2 runs "... FROM verb where (_id >= 11) AND (_id <=
				// 20) AND (isremember = 0) order by french".
				Cursor cursor = database.rawQuery(sql, null);
				if (cursor != null) {
					int idColumnIndex = cursor.getColumnIndex("_id");
					int rememberedColumnIndex = cursor.getColumnIndex("isremember");
					int flagColumnIndex = cursor.getColumnIndex("flag");
					// The count check guards the do-while, so an empty result adds nothing instead
					// of reading from a cursor with no row.
					cursor.moveToFirst();
					if (cursor.getCount() > 0) {
						do {
							int idRecord = cursor.getInt(idColumnIndex);
							// Any stored value other than 1, such as 2 or NULL read as 0, becomes
							// 0.
							int remembered = cursor.getInt(rememberedColumnIndex) == 1 ? 1
									: 0;
							int flagged = cursor.getInt(flagColumnIndex) == 1 ? 1
									: 0;
							NoteItem item = new NoteItem();
							item.setId(idRecord);	
					
							item.setFrench(cursor.getString(cursor
									.getColumnIndex("french")));
							item.setTranslation(cursor.getString(cursor
									.getColumnIndex(languageColumn)));
							if (flagged == 1)
								item.setFlag(1);
							else
								item.setFlag(0);

							if (remembered == 1)
								item.setRemembered(1);

							else
								item.setRemembered(0);

							items.add(item);
						} while (cursor.moveToNext());
					}
					cursor.close();
				}
				// If anything above throws, the catch only prints the stack trace, so the footer
				// removal and the final refresh are skipped.
				listView.removeFooterView(footerView);
				adapter.notifyDataSetChanged();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * A result for request code 100 with RESULT_OK is passed on to this screen's caller as
	 * RESULT_OK, and this screen closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each press flips isDone and the icon, then writes 1 (done) or 0 to the "Review" table
		// for the current group.
		case R.id.btnIsDone: {
			int flag = 0;
			if (isDone) {
				isDone = false;
				doneButton.setImageResource(R.drawable.incompleted);
				flag = 0;
			} else {
				isDone = true;
				doneButton.setImageResource(R.drawable.completed);
				flag = 1;
			}
			VerbDatabaseHelper.getInstance().updateFlagInTable(
					"Review", flag, group);
			break;
		}
		// A preference value of true means French is shown; the button then displays the French
		// flag, otherwise the flag for languageColumn.
		case R.id.btnTogleLanguage: {
			if (PrefsHelper.getBoolean(context,
					"pref_PREF_DISPLAY_IN_REVIEW", true)) {
				PrefsHelper.putBoolean(context,
						"pref_PREF_DISPLAY_IN_REVIEW", false);
				FlagHelper.setFlagForLanguage(languageButton, languageColumn);
			} else {
				PrefsHelper.putBoolean(context,
						"pref_PREF_DISPLAY_IN_REVIEW", true);
				languageButton
						.setImageResource(R.drawable.flag_fr);

			}
			// Redraws the visible rows after the display preference changes.
			if (adapter != null)
				adapter.notifyDataSetChanged();
			break;
		}
		case R.id.btnMoreSetting: {

			// menu.getItem(idType) requires the menu items to be ordered to match the stored
			// values: index 0 studied, 1 not studied, 2 all.
			PopupMenu popup = new PopupMenu(context, v);
			popup.inflate(R.menu.popup_select_show_types);
			int idType = PrefsHelper.getInt(context,
					"pref_display_type_deverb", 2);
			Menu menu = popup.getMenu();
			menu.getItem(idType).setChecked(true);
			popup.show();
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(MenuItem item) {

					// Each choice stores its display type, reloads the list after 200 ms and
					// returns true to consume the click; any other item returns false.
					switch (item.getItemId()) {
					case R.id.id_show_all: {
						if (item.isChecked())
							item.setChecked(false);
						else
							item.setChecked(true);
						PrefsHelper.putInt(context,
								"pref_display_type_deverb", 2);
						handler.postDelayed(loadRunnable, 200);
						Toast.makeText(context, "Show ALL", Toast.LENGTH_SHORT)
								.show();
						return true;
					}
					case R.id.id_show_remembered: {
						if (item.isChecked())
							item.setChecked(false);
						else
							item.setChecked(true);
						PrefsHelper.putInt(context,
								"pref_display_type_deverb", 0);
						handler.postDelayed(loadRunnable, 200);
						Toast.makeText(context, "only show STUDIED ",
								Toast.LENGTH_SHORT).show();
						return true;
					}
					case R.id.id_show_not_remembered: {
						if (item.isChecked())
							item.setChecked(false);
						else
							item.setChecked(true);
						PrefsHelper.putInt(context,
								"pref_display_type_deverb", 1);
						handler.postDelayed(loadRunnable, 200);
						Toast.makeText(context, "only show NOT STUDIED ",
								Toast.LENGTH_SHORT).show();
						return true;
					}
					}
					return false;
				}
			});

			break;
		}
		}
	}

	/**
	 * Declares no methods; an empty anonymous instance is handed to the adapter.
	 */
	public interface ItemListener {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// A theme value of "2" selects the dark style and layout; setTheme runs before
		// setContentView so the layout inflates with that theme.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		String theme = sp.getString("theme_preference_updated", "1");
		if(theme.equals("2"))
		{
			setTheme(R.style.AppThemeDark);
			setContentView(R.layout.theme_dark_layout_review_phrase_activity);
		}
		else
		{
			setTheme(R.style.AppTheme);
			setContentView(R.layout.layout_review_phrase_activity);
		}
		doneButton = findViewById(R.id.btnIsDone);		
		moreSettingButton = findViewById(R.id.btnMoreSetting);

		
		doneButton.setVisibility(View.VISIBLE);
		moreSettingButton.setVisibility(View.VISIBLE);
		
		doneButton.setOnClickListener(this);		
		moreSettingButton.setOnClickListener(this);

		context = this;
		// Example: "Spanish" becomes "spanish", and "French" becomes "english".
		languageColumn = sp.getString("language_preference",
				"English".toLowerCase()).toLowerCase();
		// French is the base column, so show English translations instead
		if (languageColumn.toLowerCase().equals(
				"french".toLowerCase())) {
			languageColumn = "English".toLowerCase();
		}
		// The starting intent must carry extras; a missing "group" or "flag" key reads as 0.
		Bundle bundle = getIntent().getExtras();
		group = bundle.getInt("group");
		int flag = bundle.getInt("flag");
		if (flag == 0) {
			isDone = false;
			doneButton.setImageResource(R.drawable.incompleted);
		} else {
			isDone = true;
			doneButton.setImageResource(R.drawable.completed);
		}

		TextView txtTitle = findViewById(R.id.txtTitle);
		// Example: group 4 gives "Verbs 31 to 40". For the flagged list, the display-type menu is
		// hidden because that query ignores the type.
		if (this.group > 0) {
			int fromIndex = (this.group - 1) * 10 + 1;
			txtTitle.setText("Verbs " + fromIndex + " to "
					+ (fromIndex + 9));

		} else {
			txtTitle
					.setText(getString(R.string.str_bookmarkphrases));
			ImageButton moreSettingButton = findViewById(R.id.btnMoreSetting);
			if (moreSettingButton != null)
				moreSettingButton.setVisibility(View.GONE);
		}

		returnButton = findViewById(R.id.btnReturn);	
		languageButton = findViewById(R.id.btnTogleLanguage);
		
		// Same preference as the toggle: true shows the French flag.
		if (!PrefsHelper.getBoolean(context,
				"pref_PREF_DISPLAY_IN_REVIEW", true)) {
			FlagHelper
					.setFlagForLanguage(languageButton, languageColumn);
		} else {
			languageButton
					.setImageResource(R.drawable.flag_fr);

		}
		languageButton.setOnClickListener(this);

		returnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tooltip = new TooltipPopup(this);
		listener = new ItemListener() {};
		
		listView = findViewById(R.id.list);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.listview_footer_loading, null);
		handler = new Handler();
		// This list is shared with the adapter, and loadRunnable fills it in place.
		items = new ArrayList<NoteItem>();
		adapter = new ReviewPhraseAdapter(this,
				R.layout.review_pharse_listitem, items, listener);
		listView.setAdapter(adapter);

		// Both fields refer to the same view, so setting emptyText changes the text of the list's
		// empty view.
		emptyView = findViewById(R.id.empty_list);
		emptyText = findViewById(R.id.empty_list);
		listView.setEmptyView(emptyView);
		listView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View touchedView, MotionEvent event) {
				// Returns false so the list still handles scrolling and item clicks after the
				// keyboard is hidden.
				ActivityUtils.hideKeyboard((Activity) context);
				return false;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
					// A click while the tooltip is already open does nothing; otherwise the text
					// follows the same preference as the language button.
					if (!tooltip.isShowing()) {

						String message = "";
						if (!PrefsHelper.getBoolean(context, "pref_PREF_DISPLAY_IN_REVIEW",
								true))
							message = items.get(position).getTranslation();
						else
							message = items.get(position).getFrench();
						// Non-breaking spaces (char 160) become ordinary spaces (char 32) before
						// normalization.
						message = ActivityUtils.normalizeText(message
								.replace((char) 160, (char) 32));
						tooltip.show(itemView, message);
					}
				
			}
		});
		initialize();
		attachActivity(this);
		// The 200 ms delay lets the first load run after onCreate has returned.
		handler.postDelayed(loadRunnable, 200);
	}

	/**
	 * These lifecycle overrides only delegate to the superclass.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
