package navigation;

import Ru.c_2;
import Ru.e_2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Z_2;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;

/**
 * Navigator implementation for Android app.
 */
public abstract class AppNavigator implements Navigator {

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final int containerId;

    /**
     * This is null until applyCommands runs, so the fragment handlers need that call first. It
     * holds one screen key per back stack entry, and the last key is the top.
     */
    private LinkedList<String> localStackCopy;

    /**
     * Creates AppNavigator instance for FragmentActivity.
     */
    public AppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Replaces screen with the new one.
     *
     * @param command Replace command
     */
    public void activityReplace(e_2 command) {
        // command.a must be an AppScreen, or the cast throws ClassCastException.
        AppScreen screen = (AppScreen) command.a;

        Intent activityIntent = screen.getActivityIntent(activity);

        if (activityIntent != null) {
            Bundle options = createStartActivityOptions(command, activityIntent);
            if (activityIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(activityIntent, options);
            } else {
                unexistingActivity(screen, activityIntent);
            }
            // The current activity finishes even when no activity resolved and unexistingActivity
            // was called instead. activityForward does not finish.
            activity.finish();
        } else {
            fragmentReplace(command);
        }
    }

    /**
     * Starts new activity and puts current in the back stack or open new fragment inside current activity
     *
     * @param command Forward command
     */
    public void activityForward(Ru.d_2 command) {
        AppScreen screen = (AppScreen) command.a;

        Intent activityIntent = screen.getActivityIntent(activity);

        if (activityIntent != null) {
            Bundle options = createStartActivityOptions(command, activityIntent);
            if (activityIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(activityIntent, options);
            } else {
                unexistingActivity(screen, activityIntent);
            }
        } else {
            fragmentForward(command);
        }
    }

    public void activityBack() {
        activity.finish();
    }

    /**
     * Performs {@link c_2} command transition
     */
    public void applyCommand(c_2 command) {
        // Command types not listed here are ignored without error.
        if (command instanceof Ru.d_2) {
            activityForward((Ru.d_2) command);
        } else if (command instanceof e_2) {
            activityReplace((e_2) command);
        } else if (command instanceof Ru.b_2) {
            backTo((Ru.b_2) command);
        } else if (command instanceof Ru.a_2) {
            fragmentBack();
        }
    }

    /**
     * Performs list of {@link c_2} command transitions
     */
    @Override
    public void applyCommands(c_2[] commands) {
        fragmentManager.z(true);
        fragmentManager.E();

        // The copy is rebuilt from the fragment manager on every batch, before any command runs,
        // and the handlers then edit it in step.
        localStackCopy = new LinkedList<>();
        int screenCount = fragmentManager.G();
        for (int i = 0; i < screenCount; i++) {
            FragmentTransaction entry;
            // When i equals the size of d, the entry comes from h instead, and a null h there
            // throws.
            if (i == fragmentManager.d.size()) {
                entry = fragmentManager.h;
                if (entry == null) {
                    throw new IndexOutOfBoundsException();
                }
            } else {
                entry = (BackStackRecord) fragmentManager.d.get(i);
            }
            localStackCopy.add(entry.i);
        }

        for (c_2 command : commands) {
            applyCommand(command);
        }
    }

    /**
     * Returns to the desired fragment
     *
     * @param command BackTo command
     */
    public void backTo(Ru.b_2 command) {
        // A null target pops everything and leaves the copy empty.
        if (command.a == null) {
            fragmentManager.x(new Z_2(fragmentManager, null, -1, 1), false);
            localStackCopy.clear();
        } else {
            String key = command.a.getScreenKey();
            // indexOf finds the first match, so with duplicate keys the lowest copy is the target.
            int index = localStackCopy.indexOf(key);

            if (index != -1) {
                // Removes size - index - 1 keys so that key ends on top. For example, size 5 and
                // index 1 removes 3 keys, leaving 2.
                int size = localStackCopy.size();
                // Pop all fragments down to existing fragment
                for (int i = 1; i < size - index; i++) {
                    localStackCopy.removeLast();
                }

                fragmentManager.x(new Z_2(fragmentManager, key, -1, 0), false);
            } else {
                // An unknown key falls back to popping the whole stack.
                backToUnexisting((AppScreen) command.a);
            }
        }
    }

    /**
     * Called when the requested screen is not in the local stack: pops the whole back stack.
     */
    public void backToUnexisting(AppScreen screen) {
        // The screen argument is not used, so this behaves the same as a backTo with a null
        // target.
        fragmentManager.x(new Z_2(fragmentManager, null, -1, 1), false);
        localStackCopy.clear();
    }

    /**
     * Pops top fragment from fragment back stack or exit from the current activity.
     */
    public void fragmentBack() {
        // With no fragment entries left, back closes the activity instead.
        if (localStackCopy.size() > 0) {
            fragmentManager.x(new Z_2(fragmentManager, null, -1, 0), false);
            localStackCopy.removeLast();
        } else {
            activityBack();
        }
    }

    /**
     * Performs forward transition
     *
     * @param command Forward command
     */
    public void fragmentForward(Ru.d_2 command) {
        AppScreen screen = (AppScreen) command.a;


        Fragment nextFragment = createFragment(screen);
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        setupFragmentTransaction(
                command,
                fragmentManager.findFragmentById(containerId),
                nextFragment,
                transaction
        );

        transaction.e(containerId, nextFragment, null);
        transaction.c(screen.getScreenKey());
        transaction.g(false);

        // The key is recorded to match the c(...) call above, keeping the copy aligned with the
        // back stack.
        localStackCopy.add(screen.getScreenKey());
    }

    /**
     * Performs replace transition
     *
     * @param command Replace command
     */
    public void fragmentReplace(e_2 command) {
        AppScreen screen = (AppScreen) command.a;

        Fragment nextFragment = createFragment(screen);
        // With entries present, the top is popped and the new screen is pushed with its key, so
        // the stack size stays the same.
        if (localStackCopy.size() > 0) {
            fragmentManager.x(new Z_2(fragmentManager, null, -1, 0), false);
            localStackCopy.removeLast();

            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            setupFragmentTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    nextFragment,
                    transaction
            );
            transaction.e(containerId, nextFragment, null);
            transaction.c(screen.getScreenKey());
            transaction.g(false);

            localStackCopy.add(screen.getScreenKey());
        } else {
            // With an empty stack, the new fragment gets no c(...) call and no key, so the copy
            // stays empty.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            setupFragmentTransaction(
                    command,
                    fragmentManager.findFragmentById(containerId),
                    nextFragment,
                    transaction
            );
            transaction.e(containerId, nextFragment, null);
            transaction.g(false);
        }
    }

    /**
     * Creates Fragment matching with passed screen.
     */
    public abstract Fragment createFragment(AppScreen screen);

    /**
     * Called before forward and replace fragment transactions.
     */
    public abstract void setupFragmentTransaction(
            c_2 command,
            Fragment currentFragment,
            Fragment nextFragment,
            FragmentTransaction fragmentTransaction
    );

    /**
     * Called before starting Activity.
     *
     * @param command        current navigation command
     * @return Activity Options Bundle to use when starting an activity.
     */
    public Bundle createStartActivityOptions(c_2 command, Intent activityIntent) {
        // A null result means no extra options are passed to startActivity.
        return null;
    }

    /**
     * Called when there is no activity to open <code>screen</code>.
     *
     * @param screen         screen
     * @param activityIntent intent passed to {@link Activity#startActivity(Intent, Bundle)}
     */
    public void unexistingActivity(AppScreen screen, Intent activityIntent) {
        // do nothing by default
    }

    /**
     * Called when AppNavigator is unable to create a requested screen.
     *
     * @param screen screen
     */
    public void errorWhileCreatingScreen(AppScreen screen) {
        throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
    }
}
