/*
 * Suggests saved cash entries in an auto-complete field by matching typed text against each
 * entry's name or number. The constructor keeps a full copy in allItems, and the filter scans that
 * copy on every query. publishResults then swaps the matches into the shown list, which getView
 * renders as name and number rows. Because filtering always starts from allItems, widening a query
 * can bring back entries an earlier query hid.
 */
package app.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.data.CashEntry;

import com.belnotix.counter.calculator.denomination.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends ArrayAdapter<CashEntry> {
    public Context context;
    public List<CashEntry> items;
    public List<CashEntry> allItems; // Store all original items
    public List<CashEntry> filteredItems; // Store filtered items

    public AutoCompleteAdapter(Context context, int resource, int textViewResourceId, List<CashEntry> items) {
        super(context, resource, textViewResourceId, items);
        this.context = context;
        // ArrayAdapter keeps the list passed to its constructor as its data, so clear and add in
        // publishResults change this same list that getView reads.
        this.items = items;
        // The copy keeps every original entry reachable after publishResults has cleared the shown
        // list.
        this.allItems = new ArrayList<>(items); // Create a copy of the original items
        this.filteredItems = new ArrayList<>(); // Initialize the filtered items list
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.auto_complete_item, parent, false);
        }

        CashEntry item = items.get(position);
        if (item != null) {
            TextView autoName = view.findViewById(R.id.auto_name);
            TextView autoNumber = view.findViewById(R.id.auto_number);

            if (autoName != null) {
                autoName.setText(item.name);
            }
            if (autoNumber != null) {
                autoNumber.setText(item.number);
            }
        }
        return view;
    }

    public Filter filter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null constraint gives empty results with count zero, which publishResults ignores.
            if (constraint != null) {
                // A new list each pass, so results still being published are not cleared.
                filteredItems = new ArrayList<>();
                for (CashEntry item : allItems) {
                    // An entry with the same name and number as one already added is kept once:
                    // with two saved ("Ann", "555") entries, the second finds index 0 and is
                    // skipped.
                    int indexOf = indexOf(filteredItems, item.name, item.number);
                    if (indexOf == -1) {
                        // Matching is a case-insensitive substring test, so typing "an" matches
                        // the name "Joanna"; a null name or number would throw here.
                        if (item.name.toLowerCase().contains(constraint.toString().toLowerCase())
                                || item.number.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            // An entry is dropped if either its name is "No Name" or its number is
                            // "No Number".
                            if (!item.name.equals("No Name") && !item.number.equals("No Number")) {
                                filteredItems.add(item);
                            }
                        }
                    }
                }
                results.values = filteredItems;
                results.count = filteredItems.size();
            } else {
                results = new FilterResults();
            }
            return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            CashEntry entry = (CashEntry) resultValue;
            String name = entry.name;
            String number = entry.number;
            // A chosen suggestion becomes its name alone, which is the text placed in the field.
            return name;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Update the list of objects with the filtered results
            List<CashEntry> filteredData = (ArrayList<CashEntry>) results.values;
            // With no matches the shown list is left as it was, so the previous suggestions stay
            // in place.
            if (results.count > 0) {
                clear();
                for (CashEntry entry : filteredData) {
                    add(entry);
                    notifyDataSetChanged();
                }
            }
        }
    };

    private int indexOf(List<CashEntry> items, String name, String number) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).name.equals(name) && items.get(i).number.equals(number)) {
                return i;
            }
        }
        return -1;
    }
}
