/*
 * Shows a multi-choice filter as a title with a summary line and leaves the choosing to whoever
 * listens for taps. render counts the selected distinct options on the computation scheduler and
 * shows the count, or a none-selected text, on the main thread. A tap forwards the filter to the
 * FilterChangeListener if one is set. getFilter joins the selected options' values with commas
 * into the filter's value.
 */
package com.syvalix.filters_android.filters.views;

import com.syvalix.cincagent.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.syvalix.filters_android.filters.model.Filter;
import com.syvalix.filters_android.filters.model.FilterChoice;
import com.syvalix.tardigrade.views.TitleDetailVG;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import java.util.concurrent.Callable;

public class MultiSelectFilterViewHolder implements ClickableFilterViewHolder {
  private TitleDetailVG detailView;
  private Filter filter;
  private FilterChangeListener listener;

  /**
   * Wraps the count so that Observable.fromCallable runs it lazily, on the scheduler given to
   * subscribeOn.
   */
  private Callable<Integer> countSelectedSupplier() {
    return () -> countSelectedOptions();
  }

  private void showSelectedCount(Context context, Integer count) throws Exception {
    // Zero gets the empty-state text and colour. Any other count is formatted into the
    // selectedCount string; e.g. 3 selected options pass 3 as its argument.
    if (count == 0) {
      detailView.setDetail(context.getString(R.string.noneSelected));
      detailView.stylizeDetailDefaults(
          ContextCompat.getColor(detailView.getContext(), R.color.emptyDetail), 18);
    } else {
      detailView.setDetail(context.getString(R.string.selectedCount, count));
      detailView.stylizeDetailDefaults(
          ContextCompat.getColor(detailView.getContext(), R.color.inputText), 18);
    }
  }

  /**
   * When the count fails, the detail falls back to a literal text and the error itself is not
   * shown.
   */
  private void showError(Throwable error) throws Exception {
    detailView.setDetail("None Selected");
  }

  private void onFilterClicked(Filter filter, View v) {
    if (listener != null) {
      listener.onChanged(filter);
    }
  }

  private Integer countSelectedOptions() throws Exception {
    int i = 0;
    for (FilterChoice choice : filter.getDistinctInputOptions()) {
      if (choice.getSelected()) {
        i++;
      }
    }

    return i;
  }

  @Override
  public void setListener(FilterChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public View getView() {
    return detailView;
  }

  @Override
  public void render(Context context, LayoutInflater inflater, ViewGroup rootContainer, Filter filter) {
    this.filter = filter;

    this.detailView = new TitleDetailVG(context, null);
    float density = detailView.getContext().getResources().getDisplayMetrics().density;
    int padding = (int) (8 * density);
    this.detailView.setPadding(padding, padding, padding, padding);

    detailView.stylizeTitleDefaults(ContextCompat.getColor(detailView.getContext(), R.color.title), 18);
    detailView.stylizeDetailDefaults(ContextCompat.getColor(detailView.getContext(), R.color.inputText), 18);
    detailView.setTitle(filter.getDisplayName());

    // The count reads the filter on a background thread, and only the resulting view update runs
    // on the main thread.
    Observable.fromCallable(countSelectedSupplier())
        .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(integer -> showSelectedCount(context, integer), error -> showError(error));

    this.detailView.setOnClickListener(v -> {
      onFilterClicked(filter, v);
    });
  }

  @Override
  public Filter getFilter() {
    StringBuilder valueBuilder = new StringBuilder();
    for (FilterChoice choice : filter.getDistinctInputOptions()) {
      if (choice.getSelected()) {
        // The first value is added bare and later ones after a comma, so selected values a, b, c
        // give "a,b,c" and no selection gives an empty string.
        if (valueBuilder.length() == 0) {
          valueBuilder.append(choice.getValue());
        } else {
          valueBuilder.append(",").append(choice.getValue());
        }
      }
    }

    filter.setValue(valueBuilder.toString());

    return filter;
  }
}
