/*
 * Shows a short text in a popup placed over an anchor view and closes it after four seconds. The
 * constructor inflates the layout and sets its font once, and every show reuses that view and
 * window. show posts a delayed message that the handler turns into dismiss. The dismiss listener
 * clears pending messages so an old timer cannot close a later showing. The context must be a
 * ReviewPhraseActivity, because the handler casts it.
 */
package app.verbs;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratedex.app.verb.french.Activity.ReviewPhraseActivity;
import com.bratedex.app.verb.french.R;

public class TooltipPopup {

    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    private Context context;
    TextView textView;
    private View contentView;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction needs a thread with a Looper, such as the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Message 100 is the delayed auto-dismiss sent from show()
            if (msg.what == 100) {
                // A destroyed activity is skipped so its window is not touched.
                if (((ReviewPhraseActivity) context).isDestroyed()) {
                    return;
                }
                dismiss();
            }
        }
    };

    public TooltipPopup(Context _context) {
        context = _context;
        popupWindow = new PopupWindow(_context);
        inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tooltip_layout, null);
        textView = contentView.findViewById(R.id.tooltip_text);
        Typeface tfUnBold = FontCache.getTypeface(_context, "fonts/RobotoCondensed-Regular.ttf");
        textView.setTypeface(tfUnBold);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                handler.removeCallbacksAndMessages(null);
            }
        });
    }

    public void dismiss() {
        try {
            // Only a visible window is dismissed; anything the window throws is printed rather
            // than passed on.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing()
    {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void show(View view, String tooltipText) {

        if (popupWindow != null) {

            textView.setText(tooltipText);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setContentView(contentView);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            Rect anchorRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1]
                    + view.getHeight());
            contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            int popupHeight = contentView.getMeasuredHeight();
            int popupWidth = contentView.getMeasuredWidth();

            // For an anchor at x 100, width 200, top 500, height 60 and a popup 80 wide, centerX
            // is 200 - 40 = 160 and centerY is 560 - 30 = 530. The popup's top-left corner
            // therefore sits at the anchor's vertical middle, with the popup centred horizontally.
            int centerX = anchorRect.centerX() - (popupWidth / 2);
            int centerY = anchorRect.bottom - (anchorRect.height() / 2);

            popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, centerX, centerY);
            handler.sendEmptyMessageDelayed(100, 4000);
        }
    }
}
