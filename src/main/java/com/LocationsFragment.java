/*
 * A dialog that lists server locations with a live search. onCreate takes the server DAO from the
 * application singleton, which must happen before onViewCreated observes a query on the servers
 * table ordered by country. onViewCreated also wires the list click listener, the search text
 * watcher and the editor action, then expands the sheet. applyFilter rebuilds the list from
 * allLocations: an empty query shows the whole list, while any other query matches names first and
 * then countries, groups the results under header rows, pads the list to ten rows and marks the
 * headers selected.
 */
package com;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBinderMapperImpl;

import com.selbenia.AndroidApplication;

import java.util.ArrayList;
import java.util.Iterator;

public class LocationsFragment extends BaseDialogFragment {

    public static final int INITIAL_FILTER = 0;
    public StateListener adapter;
    /**
     * applyFilter reads this list but never modifies it.
     */
    public final ArrayList allLocations;
    public View emptyResultView;
    public EditText searchInput;
    public ServerHolder repository;
    public LocationsViewModel viewModel;

    public LocationsFragment() {
        super();
        this.allLocations = new ArrayList();
    }

    public final void applyFilter() {
        // The empty-result view is hidden first and shown again only when nothing matches; both
        // early returns leave it hidden.
        this.emptyResultView.setVisibility(8);
        EditText editText = searchInput;
        ArrayList locations = this.allLocations;
        // A missing or empty search field shows the full list through the view model, with no
        // headers or padding.
        if (editText == null || editText.getText().length() == 0) {
            viewModel.setItems(locations);
            return;
        }
        String lowerCase = this.searchInput.getText().toString().toLowerCase();
        if (lowerCase.isEmpty()) {
            viewModel.setItems(locations);
            return;
        }
        // Name matches come first, then country matches are appended, and contains stops a
        // location that matched both from being added twice. For example, with locations (Paris,
        // France) and (Berlin, Germany), the query fr matches no name, so only the Paris entry is
        // added, by its country.
        ArrayList matches = new ArrayList();
        Iterator it = locations.iterator();
        while (it.hasNext()) {
            FlagInfo location = (FlagInfo) it.next();
            if (location.name.toLowerCase().contains(lowerCase)) {
                matches.add(location);
            }
        }
        Iterator it2 = locations.iterator();
        while (it2.hasNext()) {
            FlagInfo location = (FlagInfo) it2.next();
            if (!matches.contains(location) && location.country.toLowerCase().contains(lowerCase)) {
                matches.add(location);
            }
        }
        ArrayList filtered = new ArrayList(matches);
        LocationsListAdapter serverListAdapter = this.viewModel.listAdapter;
        // No matches gives an empty list with itemCount 0 and no padding rows.
        if (filtered.size() == 0) {
            serverListAdapter.submitItems(new ArrayList());
            serverListAdapter.itemCount = 0;
        } else {
            ArrayList groupNames = new ArrayList();
            ArrayList rows = new ArrayList();
            Iterator it3 = filtered.iterator();
            while (it3.hasNext()) {
                FlagInfo location = (FlagInfo) it3.next();
                // 1003 is a group header row, 1004 a location row
                if (!groupNames.contains(location.name)) {
                    groupNames.add(location.name);
                    rows.add(new LocationListItem(1003, location));
                }
                rows.add(new LocationListItem(1004, location));
            }
            // itemCount holds the count before padding: for example, 3 real rows give itemCount 3,
            // plus 7 blank rows for 10 in total.
                serverListAdapter.itemCount = rows.size();
                // pad short lists with empty rows up to ten entries
                if (rows.size() < 10) {
                    // Twelve rows, for example, get no padding, because the check above only pads
                    // lists shorter than ten.
                    int padding = 10 - rows.size();
                    for (int i = 0; i < padding; i++) {
                        rows.add(new LocationListItem(""));
                    }
                }
                serverListAdapter.submitItems(rows);
        }
        // This is the same case as an empty filtered list above; here it only shows the
        // empty-result view.
        if (matches.size() == 0) {
            this.emptyResultView.setVisibility(0);
            return;
        }
        LocationsListAdapter locationsListAdapter = this.viewModel.listAdapter;
        // Walks the adapter's items, padding rows included, and marks each header row that is not
        // yet selected as selected.
        for (int position = locationsListAdapter.items.size() - 1; position >= 0; position--) {
            if (locationsListAdapter.getItemViewType(position) == 1003 && !locationsListAdapter.isSelected(position)) {
                locationsListAdapter.setSelected(position, true);
            }
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.searchInput.setText("");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The DAO comes from the application singleton, so it must exist before onViewCreated uses
        // repository.
        this.repository = AndroidApplication.instance.database.serverDao();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        View view = layoutInflater.inflate(com.selbenia.R.layout.fragment_locations, viewGroup, false);
        androidx.databinding.ViewDataBinding binding = BindingUtil.mapper.getDataBinder(view, com.selbenia.R.layout.fragment_locations);
        View root = binding.getRoot();
        (this.viewModel = new LocationsViewModel(requireActivity().getApplication())).listAdapter.displayMode = 0;
        binding.setLifecycleOwner(binding.getLifecycleOwner());
        binding.setVariable(8, this.viewModel);
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        LocationsViewModel locationsViewModel = viewModel;
        LoadingState loadingState = locationsViewModel.loading;
        // The loading state gets the adapter before setMode is called.
        loadingState.adapter = locationsViewModel.listAdapter;
        loadingState.setMode(1);
        ServerHolder serverHolder = this.repository;
        serverHolder.getClass();
        RoomStatement query = RoomStatement.acquire(0, "SELECT * FROM servers ORDER BY country ASC");
        ((RoomDatabase) serverHolder.first).invalidationTracker
                .createLiveData(new String[]{"servers"}, new QueryCallable(serverHolder, query, 1))
                .observe(this, new LocationsObserver(this));
        // The click listener is a separate LocationsObserver instance from the one observing the
        // query.
        this.viewModel.listAdapter.onItemClickListener = new LocationsObserver(this);
        this.emptyResultView = view.findViewById(com.selbenia.R.id.searchEmptyResultView);
        EditText editText = (EditText) view.findViewById(com.selbenia.R.id.searchEditText);
        this.searchInput = editText;
        editText.addTextChangedListener(new SearchWatcher(2, this));
        this.searchInput.setOnEditorActionListener(new EditorActionHandler(1, this));
        SheetDialog sheetDialog = (SheetDialog) this.dialogSheet;
        if (sheetDialog != null) {
            // The behavior is created on demand so that setState never runs on a null behavior.
            if (sheetDialog.behavior == null) {
                sheetDialog.createBehavior();
            }
            sheetDialog.behavior.setState(3);
        }
    }
}
