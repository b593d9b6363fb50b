/*
 * Deferred setup that CreateFragment posts to its root view. When run, it reads the root's
 * measured width and builds a CreateQrAdapter over the fragment's createTypeList, with items sized
 * from that width. It then installs a two-column grid manager and the adapter on the recycler,
 * appends the eight create types in code order and notifies the adapter. It works only through the
 * fragment's public fields, so onCreateView must have set them first.
 */
package app.sheet.callback;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CreateFragmentBinding;
import app.model.CreateTypeModel;
import app.ui.adapter.CreateQrAdapter;

import java.util.List;

public final class CreateSetupRunnable implements Runnable {
    /**
     * The fragment whose binding, list and adapter fields this task reads and writes; it is set
     * once by the constructor.
     */
    public final CreateFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        CreateFragmentBinding binding = fragment.binding;
        // binding is set to null in onDestroyView(). This task assumes the view still exists when the posted
        // task finally runs.
        k.j.b.d.c(binding);
        FrameLayout frameLayout = binding.firstBlockRoot;
        k.j.b.d.d(frameLayout, "binding.createMainLayout");
        // Width in pixels of the fragment's root, since firstBlockRoot is the root itself; it is 0
        // if the view has not been laid out yet.
        int width = frameLayout.getWidth();
        CreateFragment createFragment = fragment;
        List<CreateTypeModel> list = createFragment.createTypeList;
        // With a root 1080 px wide, the item size is (int) (1080 * 0.35) = 378 px. The cast
        // truncates, so 1001 px gives 350.35, which becomes 350. The adapter also receives the
        // fragment, which implements TypeChangeListener.
        if (list != null) {
            // Item size is derived from the measured width of the layout
            createFragment.createTypeAdapter = new CreateQrAdapter(list, createFragment, (int) (width * 0.35d));
            Context context = fragment.getContext();
            // This constructor gives a vertical grid with two spans per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            CreateFragmentBinding binding2 = fragment.binding;
            k.j.b.d.c(binding2);
            RecyclerView recyclerView = binding2.recyclerView_create_type;
            k.j.b.d.d(recyclerView, "binding.createRecyclerView");
            recyclerView.setLayoutManager(gridLayoutManager);
            CreateFragmentBinding binding3 = fragment.binding;
            k.j.b.d.c(binding3);
            RecyclerView recyclerView2 = binding3.recyclerView_create_type;
            k.j.b.d.d(recyclerView2, "binding.createRecyclerView");
            CreateQrAdapter createQrAdapter = fragment.createTypeAdapter;
            if (createQrAdapter != null) {
                // The adapter is attached while the list is still empty; the entries are added
                // below and then announced with notifyDataSetChanged.
                recyclerView2.setAdapter(createQrAdapter);
                CreateFragment createFragment2 = fragment;
                List<CreateTypeModel> list2 = createFragment2.createTypeList;
                if (list2 != null) {
                    // Codes 0 to 7 go in ascending order into a list that started empty, so each
                    // item's position equals its code, and CreateFragment's onTypeChanged and
                    // onTypeClicked both work from these codes. Running the task twice on the same
                    // list would append a second set of eight.
                    list2.add(new CreateTypeModel("WIFI", 0));
                    List<CreateTypeModel> list3 = createFragment2.createTypeList;
                    if (list3 != null) {
                        list3.add(new CreateTypeModel("Email", 1));
                        List<CreateTypeModel> list4 = createFragment2.createTypeList;
                        if (list4 != null) {
                            list4.add(new CreateTypeModel("Url", 2));
                            List<CreateTypeModel> list5 = createFragment2.createTypeList;
                            if (list5 != null) {
                                list5.add(new CreateTypeModel("Text", 3));
                                List<CreateTypeModel> list6 = createFragment2.createTypeList;
                                if (list6 != null) {
                                    list6.add(new CreateTypeModel("Facebook", 4));
                                    List<CreateTypeModel> list7 = createFragment2.createTypeList;
                                    if (list7 != null) {
                                        list7.add(new CreateTypeModel("Twitter", 5));
                                        List<CreateTypeModel> list8 = createFragment2.createTypeList;
                                        if (list8 != null) {
                                            list8.add(new CreateTypeModel("Tweet", 6));
                                            List<CreateTypeModel> list9 = createFragment2.createTypeList;
                                            if (list9 != null) {
                                                list9.add(new CreateTypeModel("Github", 7));
                                                CreateQrAdapter createQrAdapter2 = createFragment2.createTypeAdapter;
                                                if (createQrAdapter2 != null) {
                                                    // One full rebind after all eight additions, instead
                                                    // of one notification per item.
                                                    createQrAdapter2.notifyDataSetChanged();
                                                    return;
                                                } else {
                                                    k.j.b.d.h("createTypeAdapter");
                                                    throw null;
                                                }
                                            } else {
                                                k.j.b.d.h("createTypeList");
                                                throw null;
                                            }
                                        } else {
                                            k.j.b.d.h("createTypeList");
                                            throw null;
                                        }
                                    } else {
                                        k.j.b.d.h("createTypeList");
                                        throw null;
                                    }
                                } else {
                                    k.j.b.d.h("createTypeList");
                                    throw null;
                                }
                            } else {
                                k.j.b.d.h("createTypeList");
                                throw null;
                            }
                        } else {
                            k.j.b.d.h("createTypeList");
                            throw null;
                        }
                    } else {
                        k.j.b.d.h("createTypeList");
                        throw null;
                    }
                } else {
                    k.j.b.d.h("createTypeList");
                    throw null;
                }
            } else {
                // createTypeAdapter was assigned earlier in this same run; like every null branch
                // in this method, this one ends in throw null, which raises a
                // NullPointerException.
                k.j.b.d.h("createTypeAdapter");
                throw null;
            }
        } else {
            k.j.b.d.h("createTypeList");
            throw null;
        }
    }

    /**
     * Keeps only the fragment. The binding and list are read when run executes, not when the task
     * is created.
     */
    public CreateSetupRunnable(CreateFragment createFragment) {
        this.fragment = createFragment;
    }
}
