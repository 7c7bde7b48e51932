/*
 * Places a plugin-provided ad view into the adContainer of an article-content row, for use from a
 * RecyclerView adapter. bindView clears the container, detaches the view from any former parent,
 * adds it, and then calls its render method by reflection. The same view bound twice in a row is
 * left as it is.
 */
package com.teltevan.soulsoother.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.teltevan.soulsoother.databinding.ItemArticleContentExpressAdBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ViewContainerHolderAlt extends RecyclerView.ViewHolder {

    public ItemArticleContentExpressAdBinding binding;

    public ViewContainerHolderAlt(ItemArticleContentExpressAdBinding root) {
        super(root.getRoot());
        this.binding = root;
    }

    public static void bindView(ItemArticleContentExpressAdBinding binding, Object view) {
        // The view object must be an android View, or the casts below throw ClassCastException,
        // which is not caught.
        if(binding.adContainer.getChildCount()<=0 ||binding.adContainer.getChildAt(0) != view) {
            if (binding.adContainer.getChildCount() > 0)
                binding.adContainer.removeAllViews();
            if (((View) view).getParent() != null) {
                ((ViewGroup) ((View) view).getParent()).removeView(((View) view));
            }
            binding.adContainer.addView((View) view);
            try {
                // Only the three reflective exceptions are caught and printed; render still runs
                // once for each new attachment.
                Method renderMethod = view.getClass().getMethod("render");
                renderMethod.invoke(view);
            }catch (IllegalAccessException iae){iae.printStackTrace();}
            catch (InvocationTargetException ie){ie.printStackTrace();}
            catch (NoSuchMethodException ne){ne.printStackTrace();}
        }
    }
}
