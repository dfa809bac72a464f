/*
 * Gathers three shape buttons, the H, S and V buttons, from a pop-up menu layout into one binding
 * object. inflate adds the layout's views straight into the caller's parent and binds against that
 * parent. bind looks the buttons up in a fixed order and throws as soon as one is missing, so no
 * partly filled binding exists.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.main.create.R;

/**
 * 形状弹出菜单视图绑定
 */
public final class CreatePreviewShapePopMenuBinding implements ViewBinding {
    /**
     * 根视图
     */
    @NonNull
    private final View rootView;

    /**
     * H 形状按钮
     */
    @NonNull
    public final ConstraintButton hShapeButton;

    /**
     * S 形状按钮
     */
    @NonNull
    public final ConstraintButton sShapeButton;

    /**
     * V 形状按钮
     */
    @NonNull
    public final ConstraintButton vShapeButton;

    /**
     * 私有构造方法
     */
    private CreatePreviewShapePopMenuBinding(@NonNull View rootView, @NonNull ConstraintButton hShapeButton,
            @NonNull ConstraintButton sShapeButton, @NonNull ConstraintButton vShapeButton) {
        this.rootView = rootView;
        this.hShapeButton = hShapeButton;
        this.sShapeButton = sShapeButton;
        this.vShapeButton = vShapeButton;
    }

    /**
     * 取得根视图
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * 生成视图绑定
     *
     * @param inflater      布局填充器
     * @param parent        父级视图组
     * @return              视图绑定
     */
    @NonNull
    public static CreatePreviewShapePopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent must not be null even though it is marked @Nullable. A null throws
        // NullPointerException with the message "parent" before any inflation.
        Objects.requireNonNull(parent, "parent");

        inflater.inflate(R.layout.create_preview_shape_pop_menu, parent);
        // Because the layout was attached to parent, parent becomes the binding's root, and
        // getRoot later returns it.
        return bind(parent);
    }

    /**
     * 生成视图绑定
     *
     * @param rootView      根视图
     * @return              视图绑定
     */
    @NonNull
    public static CreatePreviewShapePopMenuBinding bind(@NonNull View rootView) {
        int id;

        // Example: if s_shape_button is absent, h_shape_button is found first. The break then
        // keeps id at R.id.s_shape_button, the message names it, and v_shape_button is never
        // searched.
        missingId: {
            // H 形状按钮
            id = R.id.h_shape_button;
            ConstraintButton hShapeButton = ViewBindings.findChildViewById(rootView, id);
            if (hShapeButton == null) {
                break missingId;
            }

            // S 形状按钮
            id = R.id.s_shape_button;
            ConstraintButton sShapeButton = ViewBindings.findChildViewById(rootView, id);
            if (sShapeButton == null) {
                break missingId;
            }

            // V 形状按钮
            id = R.id.v_shape_button;
            ConstraintButton vShapeButton = ViewBindings.findChildViewById(rootView, id);
            if (vShapeButton == null) {
                break missingId;
            }

            // Reached only after all three buttons were found, each as a ConstraintButton or a
            // ClassCastException would already have been thrown at its assignment.
            return new CreatePreviewShapePopMenuBinding(rootView, hShapeButton, sShapeButton, vShapeButton);
        }

        // 丢失视图ID
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
