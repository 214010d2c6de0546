/*
 * Checks that LoadingDialog finds its loading_text view in each constructor and shows the text set
 * on it, and that LoadingDialog_ViewBinding binds that field from the dialog's views and refuses a
 * second unbind.
 */
package com.calbeto.landaapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.calbeto.landaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    /**
     * Built per test instance, so each test gets a freshly set-up, resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsTheTextThatIsSet() {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setText("请稍候");
        dialog.show();
        assertTrue(dialog.isShowing());
        TextView shown = dialog.findViewById(R.id.loading_text);
        // getLoadingText returns the very view the layout holds under loading_text.
        assertSame(shown, dialog.getLoadingText());
        assertEquals("请稍候", shown.getText().toString());
    }

    @Test
    public void everyConstructorBindsTheText() {
        // The cast selects the constructor taking a plain Context.
        assertNotNull(new LoadingDialog((android.content.Context) activity).getLoadingText());
        assertNotNull(new LoadingDialog(activity, 0).getLoadingText());
        assertNotNull(new LoadingDialog(activity, true, null).getLoadingText());
    }

    @Test
    public void bindingFromDecorViewUnbindsOnce() {
        LoadingDialog dialog = new LoadingDialog(activity);
        // Cleared first so the assertion below sees only what the binding itself looked up.
        dialog.loadingText = null;
        LoadingDialog_ViewBinding binding = new LoadingDialog_ViewBinding(dialog);
        assertSame(dialog.findViewById(R.id.loading_text), dialog.getLoadingText());

        binding.unbind();
        assertNull(dialog.getLoadingText());
        assertThrows(IllegalStateException.class, binding::unbind);
    }
}
