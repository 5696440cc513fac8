package com.ralrimex.gtacv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: starts activities the app asked for, and
 * lets the main looper run while the app talks to the replacement server on other threads.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts a screen, the user having granted the permissions the app asks for. */
    public static <T extends Activity> T start(Class<T> type) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity the given one started last, as Android would. */
    public static Activity follow(Activity from) {
        Intent next = null;
        for (Intent i; (i = Shadows.shadowOf(from).getNextStartedActivity()) != null; ) {
            next = i;
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        android.content.pm.ResolveInfo info = from.getPackageManager().resolveActivity(next, 0);
        if (info == null) {
            throw new AssertionError("no activity for " + next);
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), next);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity has started another one and finished, then starts that one. */
    public static Activity awaitNext(Activity from) {
        waitFor(from.getClass().getSimpleName() + " to start an activity",
                () -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /**
     * From the launcher: logs in with the password of the seed data, picks the customer at the
     * given row when the gate asks for one, and returns the main screen once it shows its home.
     */
    public static com.ralrimex.gtacv3.ui.main.MainActivity loginToHome(String user, int customerRow) {
        Activity login = awaitNext(start(com.ralrimex.gtacv3.ui.main.LandingActivity.class));
        com.ralrimex.gtacv3.databinding.ActivityLoginBinding form = binding(login);
        form.username.setText(user);
        form.password.setText("secret123");
        form.btnLogin.performClick();
        Activity next = awaitNext(awaitNext(awaitNext(login)));
        if (next instanceof com.ralrimex.gtacv3.ui.customers.CustomerSelectionActivity) {
            tapRow(next, customerRow);
            next = awaitNext(awaitNext(next));
        }
        com.ralrimex.gtacv3.ui.main.MainActivity main = (com.ralrimex.gtacv3.ui.main.MainActivity) next;
        waitFor("the home screen", () -> main.getSupportFragmentManager().getFragments().size() > 0);
        waitFor("the drawer menu", () -> ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navView)).getMenu().size() > 0);
        // The main screen opens home once more 500 ms after the translations are in.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return main;
    }

    /** Waits for the screen's (first) list to show rows, then taps the row at the position. */
    public static void tapRow(Activity activity, int position) {
        tapRow(activity.getWindow().getDecorView(), position);
    }

    /** The same within a part of the screen, e.g. the shown fragment's view. */
    public static void tapRow(View root, int position) {
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        waitFor("a list with rows", () -> {
            list[0] = find(root, androidx.recyclerview.widget.RecyclerView.class);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > position;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
        list[0].findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (B) DataBindingUtil.getBinding(root);
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the barcode scanner stand-in the screen started: types the code, taps Done, returns it. */
    public static void scan(Activity from, String code) {
        Activity scanner = follow(from);
        ((android.widget.EditText) scanner.findViewById(R.id.barcode_stub_value)).setText(code);
        scanner.findViewById(R.id.barcode_stub_done).performClick();
        returnResult(from, scanner);
    }

    /** Opens a module menu item as the home grid and drawer do. */
    public static void openMenu(com.ralrimex.gtacv3.ui.main.MainActivity main, String url) {
        com.caltetor.data.local.entity.ModuleMenu menu = new com.caltetor.data.local.entity.ModuleMenu();
        menu.setSysModuleMenuUrl(url);
        menu.setSysModuleMenuName(url);
        main.onModuleMenuSelect(menu);
    }

    /** The fragment the main screen shows. */
    public static androidx.fragment.app.Fragment shown(com.ralrimex.gtacv3.ui.main.MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Taps the positive button of the dialog shown last. */
    public static void confirm() {
        waitFor("a confirmation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
