/*
 * Builds the book-search screen from two ticket codes held in the fragment's arguments.
 * Utils.getResults gives one result for each ticket from the first code through the second, for
 * every draw in AppConstants.getProducts. Each result is paired with its draw, so a three-ticket
 * book checked over three draws yields nine rows. The paired lists go to a ResultAdapter shown as
 * a vertical list.
 */
package com.tallatia.klresults;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallatia.klresults.databinding.FragmentSearchBookListBinding;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.utils.AppConstants;
import com.tallatia.klresults.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each ticket of a book (a range of tickets) in each stored draw.
 */
public class SearchBookFragment extends Fragment {

    private static final String FROM_LOTTERY_CODE = "from_lottery_code";
    private static final String TO_LOTTERY_CODE = "to_lottery_code";

    /**
     * The codes travel in the argument Bundle, so they are still available when the framework
     * recreates the fragment.
     */
    public static SearchBookFragment newInstance(String fromLotteryCode, String toLotteryCode) {
        Bundle args = new Bundle();
        args.putString(FROM_LOTTERY_CODE, fromLotteryCode);
        args.putString(TO_LOTTERY_CODE, toLotteryCode);
        SearchBookFragment fragment = new SearchBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String fromLotteryCode = getArguments().getString(FROM_LOTTERY_CODE);
        String toLotteryCode = getArguments().getString(TO_LOTTERY_CODE);
        FragmentSearchBookListBinding binding = FragmentSearchBookListBinding.inflate(inflater, container, false);
        // The heading reads, for example, "AB-100100 - AB-100102".
        binding.lotteryCode.setText(fromLotteryCode + " - " + toLotteryCode);

        List<Product> products = new ArrayList<>();
        List<Utils.ResultFormat> results = new ArrayList<>();
        // Rows are grouped by draw, then by ticket within each draw. A range whose from code is
        // above its to code gives no results, so the list stays empty.
        for (Product product : AppConstants.getProducts()) {
            for (Utils.ResultFormat result : Utils.getResults(product, fromLotteryCode, toLotteryCode)) {
                products.add(product);
                results.add(result);
            }
        }
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(new ResultAdapter(products, results));
        return binding.getRoot();
    }
}
