// Stand-in for com.stepstone:material-stepper (not served): ViewPager2 adapter whose pages are Step fragments.
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

public abstract class AbstractFragmentStepAdapter extends FragmentStateAdapter {
    @NonNull
    private final FragmentManager fragmentManager;
    @NonNull
    protected final Context context;

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle,
            @NonNull Context context) {
        super(fm, lifecycle);
        this.fragmentManager = fm;
        this.context = context;
    }

    /** The step shown at position; it must be a Fragment. */
    @NonNull
    public abstract Step createStep(int position);

    public abstract int getCount();

    @NonNull
    public StepViewModel getViewModel(int position) {
        return new StepViewModel.Builder(context).create();
    }

    @NonNull
    public FragmentStateAdapter getFragmentStateAdapter() {
        return this;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return (Fragment) createStep(position);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /** The step the pager made for position, or null while its page has not been created. */
    @Nullable
    public Step findStep(int position) {
        // FragmentStateAdapter adds each page's fragment under the tag "f" + item id.
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return fragment instanceof Step ? (Step) fragment : null;
    }
}
