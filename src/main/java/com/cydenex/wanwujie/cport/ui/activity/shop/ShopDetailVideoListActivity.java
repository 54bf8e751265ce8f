/*
 * Shows a store's video list as a two-column grid under one full-width header row, using
 * data-bound views. initView sets up the grid, its spacing and the adapter; initData reads the
 * store id from the intent and then fills the adapter. The adapter treats position 0 as the header
 * (view type 1) and every later position as a cell (view type 2). The span lookup, the item
 * decoration and the cell width sum all share the rule that the header sits at position 0 and
 * cells start at 1.
 */
package com.cydenex.wanwujie.cport.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.base.basic.activity.BaseActivity;
import com.cydenex.wanwujie.cport.R;
import com.cydenex.wanwujie.cport.databinding.ActivityShopDetailVideoListBinding;
import com.cydenex.wanwujie.cport.databinding.ItemShopDetailVideoCellBinding;
import com.cydenex.wanwujie.cport.databinding.ItemShopDetailVideoHeaderViewBinding;
import com.cydenex.wanwujie.cport.http.dto.CommonUtils;

import java.util.Arrays;
import java.util.List;

public class ShopDetailVideoListActivity extends BaseActivity<ActivityShopDetailVideoListBinding> implements View.OnClickListener {

    /**
     * Set in initView, before initData calls requestVideoList, which dereferences it; calling them
     * in the other order would fail on null.
     */
    private ShopDetailVideoViewAdapter viewAdapter;
    private int pageIndex = 1;
    private String storeId = null;

    public static void forward(Context context, String storeId) {
        Intent intent = new Intent(context, ShopDetailVideoListActivity.class);
        intent.putExtra("storeId", storeId);
        // NEW_TASK lets a non-Activity context start this screen; SINGLE_TOP reuses the instance
        // if it is already on top of the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail_video_list;
    }

    @Override
    protected boolean isDataBinding() {
        return true;
    }

    @Override
    protected void initView() {
        getBinding().vheaderBack.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().baseRecycleView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //header takes the full row
                if (position == 0) {
                    return 2;
                }
                return 1;
            }
        });

        final int spaceX = CommonUtils.dip2px(this, 10);
        getBinding().baseRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The layout position is used because the offsets depend only on where the view
                // sits in the grid.
                final int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
                switch (position) {
                    case 0:
                        // The header gets no left or bottom offset, so it touches the first row of
                        // cells.
                        outRect.left = 0;
                        outRect.bottom = 0;
                        break;
                    case 1:
                    // Positions 1 and 2 form the first row of cells: they get a top gap and then
                    // deliberately fall through to the column spacing below.
                    case 2:
                        outRect.top = spaceX;
                    default:
                        // Left column: 10dp outer and 5dp inner; right column: 5dp inner and 10dp
                        // outer, so columns are 10dp apart and each edge has 10dp, with spaceX =
                        // 10dp.
                        if (position % 2 != 0) {
                            outRect.left = spaceX;
                            outRect.right = spaceX / 2;
                        } else {
                            outRect.left = spaceX / 2;
                            outRect.right = spaceX;
                        }
                        outRect.bottom = spaceX;
                        break;
                }
            }
        });


        ShopDetailVideoViewAdapter adapter = new ShopDetailVideoViewAdapter();
        getBinding().baseRecycleView.setAdapter(adapter);
        viewAdapter = adapter;

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("storeId")) {
            storeId = intent.getStringExtra("storeId");
        }

        requestVideoList();
    }

    @Override
    public void changeTheme() {
        setStatusBar2Color(R.color.color_bg_main);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == getBinding().vheaderBack) {
            finish();
        }
    }


    private void requestVideoList() {
        // Sets a header object and a five-element list, then refreshes, which gives six rows: the
        // header and five cells.
        viewAdapter.headerObject = new Object();
        viewAdapter.beans = Arrays.<Object>asList(1, 2, 3, 4, 5);
        viewAdapter.notifyDataSetChanged();
    }

    public static class ShopDetailVideoViewAdapter extends RecyclerView.Adapter {
        Object headerObject;
        List<Object> beans;


        /**
         * The header row is always counted, so a null list still shows one row and n beans show n
         * + 1.
         */
        @Override
        public int getItemCount() {
            if (beans == null) {
                // A null list leaves only the header.
                return 0 + 1;
            } else {
                return beans.size() + 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The returned types 1 and 2 are the only values onCreateViewHolder handles.
            if (position == 0) {
                return 1;
            }
            return 2;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Each holder keeps its binding in a public field, because the binding is not passed
            // through the constructor.
            if (viewType == 1) {
                ItemShopDetailVideoHeaderViewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_detail_video_header_view, parent, false);
                View rootView = binding.getRoot();
                ShopDetailVideoHeaderView view = new ShopDetailVideoHeaderView(rootView);
                view.headerViewBinding = binding;
                return view;
            } else if (viewType == 2) {
                ItemShopDetailVideoCellBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_shop_detail_video_cell, parent, false);
                View rootView = binding.getRoot();
                ShopDetailVideoCellView view = new ShopDetailVideoCellView(rootView);
                view.cellBinding = binding;
                return view;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == 1) {
                ShopDetailVideoHeaderView view = (ShopDetailVideoHeaderView) holder;
                // The header's doRerender ignores its argument and always sets the same icon and
                // shop text.
                Object itemData = new Object();
                view.doRerender(itemData);
            } else if (viewType == 2) {
                ShopDetailVideoCellView view = (ShopDetailVideoCellView) holder;
                ViewGroup.LayoutParams params = view.itemView.getLayoutParams();
                Context context = view.itemView.getContext();
                // Three 10dp gaps (left edge, middle, right edge, matching the decoration) are
                // taken from the screen width before halving; for example, on a 1080px screen
                // where 10dp is 30px, (1080 − 90) / 2 = 495px.
                int screenWidth = (CommonUtils.measureScreenWidth(context) - CommonUtils.dip2px(context, 10) * 3) / 2;
                params.width = screenWidth;
                // Setting equal min and max sizes forces the image into a square as wide as the
                // cell.
                view.cellBinding.viconGoods.setMinimumWidth(screenWidth);
                view.cellBinding.viconGoods.setMinimumHeight(screenWidth);
                view.cellBinding.viconGoods.setMaxWidth(screenWidth);
                view.cellBinding.viconGoods.setMaxHeight(screenWidth);
                view.itemView.setLayoutParams(params);
                view.doRerender(null);
            }
        }
    }

    public static class ShopDetailVideoHeaderView extends RecyclerView.ViewHolder {
        public ItemShopDetailVideoHeaderViewBinding headerViewBinding;

        public ShopDetailVideoHeaderView(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(Object item) {
            headerViewBinding.viconShop.setImageResource(R.mipmap.icon_shop_home);
            headerViewBinding.vtextShopName.setText("商铺名称名称");
        }
    }

    public static class ShopDetailVideoCellView extends RecyclerView.ViewHolder {
        public ItemShopDetailVideoCellBinding cellBinding;

        public ShopDetailVideoCellView(@NonNull View itemView) {
            super(itemView);
        }

        public void doRerender(Object item) {
            cellBinding.viconGoods.setImageResource(R.mipmap.icon_goods_home);
            // The play icon is hidden for every cell, and the item argument is not read.
            cellBinding.viconPlay.setVisibility(View.GONE);
            cellBinding.vtextPrice.setText("价格");
            cellBinding.vtextGoodsName.setText("商品名称");
        }
    }
}
