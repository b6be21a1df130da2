package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's screen and touch, under Robolectric: builds the app's launcher
 * Activity and reads one command a line from standard input:
 * screen | click ID | longclick ID | type ID TEXT | item ID N | link N TEXT | back | toast |
 * wait S | shot FILE.png | quit. ID is a view's id name, or else its text (a web view's text is its
 * address); link taps the N-th link (from 0) of the visible text that holds TEXT. After each
 * command the main looper runs until nothing more arrives for a moment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession {

    private Activity activity;

    @Test
    public void run() throws Exception {
        // The stand-ins start here, in the sandbox, so that they run on the device's clock.
        System.setProperty("sanguo.port", String.valueOf(new GameServer(0).getPort()));
        System.setProperty("sanguo.fileserver", new FileServer(0).getUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        activity = Robolectric.buildActivity(type, launch).setup().get();
        settle();
        System.out.println("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            try {
                System.out.println(command(line));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            settle();
            System.out.println("ok");
        }
    }

    private String command(String line) throws Exception {
        String[] w = line.split(" ", 3);
        switch (w[0]) {
            case "screen":
                StringBuilder sb = new StringBuilder();
                for (View root : roots()) {
                    list(root, sb);
                }
                return sb.toString().trim();
            case "click":
                // performClick calls the view's click listener at once, without the touch events
                // that a finger on a real screen sends first, so an OnTouchListener that would
                // consume the touch on a device does not stop the click here.
                find(w[1]).performClick();
                return "clicked " + w[1];
            case "longclick":
                // performLongClick fires the long-click listener at once, with no press held for
                // the long-press timeout and no touch events, unlike a hold on a real screen.
                find(w[1]).performLongClick();
                return "long-clicked " + w[1];
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                return "typed " + w[1];
            case "item":
                View group = find(w[1]);
                int n = Integer.parseInt(w[2]);
                if (!(group instanceof AdapterView)) {
                    List<View> clickable = new ArrayList<View>();
                    clickables(group, clickable);
                    clickable.get(n).performClick();
                    return "item " + n + " of " + w[1];
                }
                AdapterView<?> list = (AdapterView<?>) group;
                View row = list.getChildAt(n - list.getFirstVisiblePosition());
                list.performItemClick(row, n, list.getItemIdAtPosition(n));
                return "item " + n + " of " + w[1];
            case "link":
                TextView linked = findLink(w[2]);
                Spanned spanned = (Spanned) linked.getText();
                spanned.getSpans(0, spanned.length(), ClickableSpan.class)[Integer.parseInt(w[1])].onClick(linked);
                return "link " + w[1] + " of " + linked.getText();
            case "back":
                Dialog d = topDialog();
                if (d != null) {
                    d.onBackPressed();
                } else {
                    activity.onBackPressed();
                }
                return "back";
            case "toast":
                CharSequence t = ShadowToast.getTextOfLatestToast();
                return t == null ? "no toast" : "toast: " + t;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000)));
                return "waited " + w[1] + "s";
            case "shot":
                shot(w[1]);
                return "shot " + w[1];
            default:
                return "unknown command: " + w[0];
        }
    }

    /** The windows on screen, bottom first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<View>();
        roots.add(activity.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private Dialog topDialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                top = d;
            }
        }
        return top;
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(View v) {
        if (v instanceof WebView) {
            return ((WebView) v).getUrl();
        }
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private void list(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String id = idName(v);
        String text = text(v);
        if (id != null || (text != null && !text.isEmpty())) {
            sb.append(id == null ? "-" : id).append('\t').append(v.getClass().getSimpleName()).append('\t')
                    .append(text == null ? "" : text.replace('\n', ' ')).append('\t')
                    .append(v.isEnabled() ? "enabled" : "disabled").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                list(g.getChildAt(i), sb);
            }
        }
    }

    /** The visible clickable views inside v, in layout order (the rows of a list built by hand). */
    private static void clickables(View v, List<View> out) {
        if (!v.isShown()) {
            return;
        }
        if (v.isClickable()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                clickables(g.getChildAt(i), out);
            }
        }
    }

    /** The visible view with that id name, else with that text, top window first. */
    private View find(String key) {
        List<View> roots = roots();
        for (int byText = 0; byText < 2; byText++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = find(roots.get(i), key, byText == 1);
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no visible view " + key);
    }

    private static View find(View v, String key, boolean byText) {
        if (!v.isShown()) {
            return null;
        }
        if (key.equals(byText ? text(v) : idName(v))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), key, byText);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible text with links that holds the key, top window first. */
    private TextView findLink(String key) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView v = findLink(roots.get(i), key);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalArgumentException("no visible link text " + key);
    }

    private static TextView findLink(View v, String key) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned
                && ((TextView) v).getText().toString().contains(key)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findLink(g.getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void shot(String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        for (View root : roots()) {
            root.draw(canvas);
        }
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Runs the main looper until nothing has arrived for 300 ms (at most 5 s). */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < end) {
            if (main.isIdle()) {
                quiet++;
            } else {
                quiet = 0;
                main.idle();
            }
            Thread.sleep(50);
        }
    }
}
