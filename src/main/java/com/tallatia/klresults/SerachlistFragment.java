/*
 * Shows one ticket code's result in every stored draw, in the order of AppConstants.getProducts.
 * The code comes from the fragment's arguments and is shown as the heading. Utils.getResultString
 * checks it against each draw, and each draw with its result becomes one row of a ResultAdapter.
 */
package com.tallatia.klresults;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallatia.klresults.databinding.FragmentSerachlistListBinding;
import com.tallatia.klresults.modal.Product;
import com.tallatia.klresults.utils.AppConstants;
import com.tallatia.klresults.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * One ticket's result in each stored draw.
 */
public class SerachlistFragment extends Fragment {

    private static final String LOTTERY_CODE = "lottery_code";

    public static SerachlistFragment newInstance(String lotteryCode) {
        Bundle args = new Bundle();
        args.putString(LOTTERY_CODE, lotteryCode);
        SerachlistFragment fragment = new SerachlistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String lotteryCode = getArguments().getString(LOTTERY_CODE);
        FragmentSerachlistListBinding binding = FragmentSerachlistListBinding.inflate(inflater, container, false);
        binding.lotteryCode.setText(lotteryCode);

        // The shared list goes to the adapter as it is, and exactly one result is built for each
        // draw in the same order, which keeps the two lists aligned.
        List<Product> products = AppConstants.getProducts();
        List<Utils.ResultFormat> results = new ArrayList<>();
        for (Product product : products) {
            results.add(Utils.getResultString(product, lotteryCode));
        }
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(new ResultAdapter(products, results));
        return binding.getRoot();
    }
}
