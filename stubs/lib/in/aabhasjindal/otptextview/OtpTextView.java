// Stand-in for OtpTextView (in.aabhasjindal.otptextview), written from the app's calls
// (ActivityOtpVerifyBinding.java, OtpVerifyActivity.kt), not from the library's code.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A layout-inflatable code entry: one EditText that accepts at most {@code length} digits.
 * The length comes from a "length" attribute in the layout if present, else 6, the code length
 * OtpVerifyActivity requires.
 */
public class OtpTextView extends LinearLayout {
    private static final int DEFAULT_LENGTH = 6;

    private final EditText input;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int length = readLength(attrs);
        setOrientation(HORIZONTAL);
        // A single EditText; the library draws a separate box for each digit.
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
        input.setSingleLine(true);
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far; "" when nothing has been entered. */
    public String getOTP() {
        return input.getText().toString();
    }

    private static int readLength(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("length".equals(attrs.getAttributeName(i))) {
                    int value = attrs.getAttributeIntValue(i, DEFAULT_LENGTH);
                    if (value > 0) return value;
                }
            }
        }
        return DEFAULT_LENGTH;
    }
}
