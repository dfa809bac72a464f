/*
 * Wraps a fragment layout whose only bound view is its root, which must be a ConstraintLayout. No
 * child views are looked up, so binding succeeds for any non-null ConstraintLayout root.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import tv.solrozo.main.create.R;

/**
 * 选择模板片段视图绑定
 */
public final class CreateSelectTemplateFragmentBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 私有构造方法
     */
    private CreateSelectTemplateFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * 取得根视图
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @return              视图绑定
     */
    @NonNull
    public static CreateSelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The returned root is detached and gets no
        // layout parameters from any parent.
        return inflate(inflater, null, false);
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @param parent        父级视图组
     * @param attach        是否附加到父级视图
     * @return              视图绑定
     */
    @NonNull
    public static CreateSelectTemplateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attach) {
        // attachToRoot is false, so parent only supplies layout parameters and the view is added
        // by hand below. Passing attach true with a null parent throws NullPointerException at
        // addView.
        View view = inflater.inflate(R.layout.create_select_template_fragment, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 生成视图绑定
     *
     * @param rootView      根视图
     * @return              视图绑定
     */
    @NonNull
    public static CreateSelectTemplateFragmentBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message "rootView". A non-null root
        // that is not a ConstraintLayout fails the cast on the next line with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new CreateSelectTemplateFragmentBinding((ConstraintLayout) rootView);
    }
}
