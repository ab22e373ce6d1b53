/*
 * Holds the views of the puzzle_fragment layout and two bindable variables: a PuzzleViewModel and
 * a PuzzleFragment.EventHandler. The static inflate builds the layout through ViewDataBinding and
 * returns the concrete subclass for it. That subclass passes the views it located into this
 * constructor, which stores them in final fields. The subclass also implements the abstract
 * setters, which store a variable and schedule a rebind. The getters here only return the stored
 * fields, so each returns null until its setter has run.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.puzzle.PuzzleViewModel;
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment;
import com.cf.jgpdf.modules.puzzle.ui.PuzzleScrollView;

public abstract class PuzzleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView puzzleActionCrown;

    @NonNull
    public final TextView puzzleActionPage;

    @NonNull
    public final TextView puzzleActionSave;

    @NonNull
    public final TextView puzzleActionTemplate;

    @NonNull
    public final TextView puzzleActionWatermark;

    @NonNull
    public final LinearLayout puzzleCanvasContainer;

    @NonNull
    public final TextView puzzlePageIndex;

    @NonNull
    public final TextView puzzlePaperSize;

    @NonNull
    public final PuzzleScrollView puzzleScrollView;

    @NonNull
    public final LinearLayout puzzleTabBar;

    @NonNull
    public final View puzzleTabBarDivider;

    @NonNull
    public final RecyclerView puzzleTemplateRecyclerView;

    /**
     * Backing field for the view model, written by the subclass setter, so getViewModel returns
     * whatever was last passed to setViewModel.
     */
    @Bindable
    public PuzzleViewModel mViewModel;

    @Bindable
    public PuzzleFragment.EventHandler mEventHandler;

    /**
     * Receives views already located by the subclass and stores each in a final field;
     * _localFieldCount tells the base class how many observable fields the subclass may register.
     */
    public PuzzleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ImageView puzzleActionCrown, TextView puzzleActionPage, TextView puzzleActionSave,
            TextView puzzleActionTemplate, TextView puzzleActionWatermark,
            LinearLayout puzzleCanvasContainer, TextView puzzlePageIndex, TextView puzzlePaperSize,
            PuzzleScrollView puzzleScrollView, LinearLayout puzzleTabBar, View puzzleTabBarDivider,
            RecyclerView puzzleTemplateRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.puzzleActionCrown = puzzleActionCrown;
        this.puzzleActionPage = puzzleActionPage;
        this.puzzleActionSave = puzzleActionSave;
        this.puzzleActionTemplate = puzzleActionTemplate;
        this.puzzleActionWatermark = puzzleActionWatermark;
        this.puzzleCanvasContainer = puzzleCanvasContainer;
        this.puzzlePageIndex = puzzlePageIndex;
        this.puzzlePaperSize = puzzlePaperSize;
        this.puzzleScrollView = puzzleScrollView;
        this.puzzleTabBar = puzzleTabBar;
        this.puzzleTabBarDivider = puzzleTabBarDivider;
        this.puzzleTemplateRecyclerView = puzzleTemplateRecyclerView;
    }

    public abstract void setViewModel(@Nullable PuzzleViewModel viewModel);

    public abstract void setEventHandler(
            @Nullable PuzzleFragment.EventHandler eventHandler);

    @Nullable
    public PuzzleViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public PuzzleFragment.EventHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * Inflates puzzle_fragment with the default binding component; when attachToRoot is false,
     * LayoutInflater uses root only for layout parameters and does not add the view to it.
     */
    @NonNull
    public static PuzzleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.<PuzzleFragmentBinding>inflateInternal(inflater,
                R.layout.puzzle_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
