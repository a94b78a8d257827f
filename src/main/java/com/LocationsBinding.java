/*
 * The constructor finds the RecyclerView and gives it a LinearLayoutManager, which lays rows out
 * vertically by default. setVariable accepts only id 8. For that id it stores the view model and
 * attaches the model's listAdapter to the list.
 */
package com;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of fragment_locations: variable 8 is the view model, whose adapter fills the list. */
public final class LocationsBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;
    public LocationsViewModel viewModel;

    public LocationsBinding(View root) {
        super(root);
        this.list = (RecyclerView) root.findViewById(com.selbenia.R.id.locationsList);
        this.list.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (variableId != 8) {
            // Any other id returns false, meaning this binding has no such variable, and leaves
            // the list unchanged.
            return false;
        }
        this.viewModel = (LocationsViewModel) value;
        this.list.setAdapter(this.viewModel.listAdapter);
        return true;
    }
}
