/*
 * A block view with two buttons. Each tap is passed to the press listener held by the base block,
 * as an item-click event with no payload: code 7 for the first button and code 8 for the second.
 * Each constructor runs the matching base constructor and then init, which hands the block to
 * initView. getContentView inflates the layout and wires both buttons. The hooks for injection,
 * detachment, data loading and component readiness have empty bodies, so none of them does any
 * work here.
 */
package com.melrinia.rncbbeta.main.block.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.base.block.IBlockPressListener;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.component.ViewComponent;

public class AuthBlockView extends BaseBlock {

    private Button mBtnAuth;
    private Button mBtnChildAuth;

    public AuthBlockView(Context context, Block block) {
        super(context);
        init(context, block);
    }

    public AuthBlockView(Context context, @Nullable AttributeSet attrs, Block block) {
        super(context, attrs);
        init(context, block);
    }

    public AuthBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block block) {
        super(context, attrs, defStyleAttr);
        init(context, block);
    }


    /**
     * The context argument is not used; only the block reaches initView.
     */
    private void init(Context context, Block block) {
        initView(block);
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_auth, null);

        mBtnAuth = contentView.findViewById(R.id.btn_auth);
        mBtnChildAuth = contentView.findViewById(R.id.btn_auth_child);
        mBtnAuth.setOnClickListener(v -> {
            // The listener is copied into a local, so the null check and the call use the same
            // reference even if the field changes between them.
            IBlockPressListener listener = blockPressListener;
            if (listener != null){
                listener.blockItemClickEvent(7, null);
            }
        });

        mBtnChildAuth.setOnClickListener(v -> {
            // Same local-copy pattern as the first button, with code 8 instead of 7.
            IBlockPressListener listener = blockPressListener;
            if (listener != null){
                listener.blockItemClickEvent(8, null);
            }
        });

        return contentView;
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {

    }

    @Override
    protected void onViewDetached() {

    }

    @Override
    public void initBlockData(boolean isExpand) {

    }

    @Override
    protected void onViewComponentReady() {

    }
}
