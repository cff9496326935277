/*
 * Binds two paired lists, draws and ticket results, to RecyclerView rows. Each row shows the
 * draw's name and code, the formatted draw date, and the ticket code with its result in that
 * result's colour. Tapping a row posts a ShowPrizeEvent for that draw, and MainActivity turns the
 * event into a prize dialog.
 */
package com.tallatia.klresults;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallatia.klresults.events.ShowPrizeEvent;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * One row a ticket's result in a draw; tapping a row shows that draw's prizes.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    /**
     * One Product may appear here several times, once for each ticket that was checked against it.
     */
    private final List<Product> products;
    private final List<Utils.ResultFormat> results;

    /**
     * Both lists run in step: results.get(i) is the ticket's result in products.get(i).
     */
    public ResultAdapter(List<Product> products, List<Utils.ResultFormat> results) {
        this.products = products;
        this.results = results;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Product product = products.get(position);
        Utils.ResultFormat result = results.get(position);
        holder.name.setText(product.getName() + " " + product.getDrawCode());
        // drawDate holds epoch seconds as text, e.g. "1767225600", and is parsed before
        // formatting; text that is not a number throws NumberFormatException here.
        holder.date.setText(Utils.getDate(Long.parseLong(product.getDrawDate())));
        // Produces text such as "AB-123456: Rs 7000000/-" or "AB-123456: No Prize".
        holder.result.setText(result.lottery + ": " + result.result);
        holder.result.setTextColor(result.color);
        // The listener is set again on every bind because holders are reused for other positions;
        // product is final so the anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShowPrizeEvent(product));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from results, so products must be at least as long, or
        // onBindViewHolder fails at the missing index.
        return results.size();
    }

    /**
     * Looks up the three text views once per inflated row, so each bind does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView date;
        final TextView result;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            result = view.findViewById(R.id.result);
        }
    }
}
