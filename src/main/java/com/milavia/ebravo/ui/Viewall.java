/*
 * Shows a three-column grid of movies, videos, channels or music, chosen by the "Type" intent
 * extra and fetched page by page from a remote API. onCreate reads the category list from the
 * SliderModel singleton and builds the views and handlers. It then either runs the first query or,
 * when there are no categories, fills the grid with fixed placeholder entries. Every filter path
 * (the two spinners, the search box and the options menu) builds a query into url and passes it to
 * searchQuery, which installs a new list and adapter. Scrolling near the end calls update with
 * nextlink to append the next page, and a tap goes through descriptionPage to a detail screen.
 */
package com.milavia.ebravo.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.milavia.ebravo.R;
import com.milavia.ebravo.adapter.ViewAllAdapter;
import com.milavia.ebravo.database.DatabaseAdapter;
import com.milavia.ebravo.database.MediaBean;
import com.milavia.ebravo.model.SliderModel;
import com.milavia.ebravo.model.Videomodel;
import com.milavia.ebravo.reuseable.Toolbar;
import com.milavia.ebravo.reuseable.callback.OnClick;
import com.milavia.ebravo.utilities.JSON;
import com.milavia.ebravo.utilities.Requests;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity state is shared by all the callbacks below: allvideo is the grid's backing list, url is
 * the last query built, and nextlink drives paging.
 */
public class Viewall extends AppCompatActivity {
    ViewAllAdapter adapter;
    /**
     * Backing list for the grid; searchQuery replaces it with a new list while update and
     * populateDummyData add to it, so the adapter must be rebuilt after a replacement.
     */
    List<Videomodel> allvideo;
    RecyclerView viewall_list;
    Intent i;
    ProgressBar viewall_progress;
    /**
     * Set when a next-page request starts and cleared when update's answer or error arrives, so
     * scrolling starts at most one page request at a time.
     */
    boolean isupdating = false;
    LinearLayoutManager myLayoutManager;
    OnClick listener;
    /**
     * Next-page query taken from the response's "links.next"; paging stops when it holds the text
     * "null", which populateDummyData also sets.
     */
    String nextlink;
    private static int firstVisibleInListview;
    DatabaseAdapter database;
    MaterialSearchView searchView;
    /**
     * Quality codes sent as the Print parameter, indexed by niceSpinner's position.
     */
    String[] printid;
    /**
     * Categories from the SliderModel singleton; their titles fill category_spinner and the options
     * menu, and their ids go into category filters.
     */
    List<SliderModel> model;
    NiceSpinner niceSpinner;
    NiceSpinner category_spinner;
    String url = null;
    List<String> quality;
    List<String> category;
    LinearLayout selection_layout;
    String[] categoryid;
    /**
     * Becomes true after onPrepareOptionsMenu first adds the category items, so later menu
     * preparations do not add them again.
     */
    boolean menuclick = false;


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The launching intent is kept in i because every branch below reads its "Type" extra.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewall);
         i = getIntent();
        new Toolbar("eBravo",this).initializeView();
        // The category list must be read before initializeView, which sizes and fills
        // category_spinner from it.
        this.model=SliderModel.getInstance().getResourceModel();
        initializeView();
        // listener() must run after initializeView because it attaches handlers to views found
        // there, and before any adapter is built because adapters receive the listener field it
        // sets.
        listener();
        // With categories present the real first query runs; otherwise the grid shows fixed
        // placeholder items and no request is made.
        if (model.size() > 0) {
            getVideo();
        } else {
            populateDummyData();
        }

    }
    /**
     * Adds two fixed entries for the current Type and shows them at once. Any other Type adds
     * nothing, and the adapter is then built over an empty list. The entries' download link
     * carries the marker that the filter, search and menu handlers test to refuse filtering.
     */
    private void populateDummyData() {
        if (i.getStringExtra("Type").equals("Movies")){
            allvideo.add(new Videomodel(35931,"m1","NXT Vengeance Day","Feb 06, 2024","Feb 05, 2024","7.2",String.valueOf(21),"56","56","56","India","Punjabi","India","N/A","N/A",
                "directors","N/A","36","Punjabi Movies","1","16","Movie","null","","https://media.sample.example/bigbuckbunny.mp4","","N/A"));
            allvideo.add(new Videomodel(35931,"m2","NXT Vengeance Day","Feb 06, 2024","Feb 05, 2024","7.2",String.valueOf(21),"56","56","56","India","Punjabi","India","N/A","N/A",
                    "directors","N/A","36","Punjabi Movies","1","16","Movie","null","","https://media.sample.example/bigbuckbunny.mp4","","N/A"));
        }else if (i.getStringExtra("Type").equals("Videos")){
            allvideo.add(new Videomodel(192479,"v1","Shark Tank India - 5th February 2024","Feb 06, 2024","5","19","Shark Tank India","https://media.sample.example/bigbuckbunny.mp4","9","Urdu Shows","1","","Video","null"));
            allvideo.add(new Videomodel(192478,"v2","Taarak Mehta Ka Ooltah Chashmah - 5th February 2024","Feb 06, 2024","5","19","Shark Tank India","https://media.sample.example/bigbuckbunny.mp4","9","Urdu Shows","1","","Video","null"));
        }else if (i.getStringExtra("Type").equals("Channel")){
            allvideo.add(new Videomodel(222,"c1","Bravo Islamic","Oct 02, 2018","","","","https://media.sample.example/bigbuckbunny.mp4","4","tvshow","1","1","Channel","null"));
            allvideo.add(new Videomodel(221,"c2","Bravo Naya","Oct 02, 2018","","","","https://media.sample.example/bigbuckbunny.mp4","5","tvshow","1","1","Channel","null"));
        }
        // Setting the text "null" stops the scroll listener from requesting more pages over the
        // placeholders.
        this.nextlink = "null";
        adapter = new ViewAllAdapter(this.getApplicationContext(), allvideo, listener);
        viewall_list.setAdapter(adapter);
        viewall_progress.setVisibility(View.GONE);
    }
    private void listener() {
        // This spinner holds category titles from model; picking one re-queries
        // movies using the current quality from niceSpinner.
        category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                viewall_progress.setVisibility(View.VISIBLE);
                allvideo.clear();
                Log.d("HSN", String.valueOf(category_spinner.getSelectedIndex()));
                // Position 0 means all categories. Any other position maps to model one index
                // lower, e.g. position 2 sends model.get(1).getId() as the category.
                if (category_spinner.getSelectedIndex() == 0) {
                    url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[niceSpinner.getSelectedIndex()] + "&category=All";
                } else {
                    url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[niceSpinner.getSelectedIndex()] + "&category=" + model.get(category_spinner.getSelectedIndex() - 1).getId();
                }
                searchQuery(url + "&limit=250");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // This spinner holds the quality names, and its position picks the Print code. For
        // example, position 3 "TS" sends Print=TS.
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // placeholder entries mean there is nothing to filter
                if (!allvideo.isEmpty() && allvideo.get(0).getDownloadLink().contains("bigbuckbunny")){
                    Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();
                }else {
                    viewall_progress.setVisibility(View.VISIBLE);
                    allvideo.clear();
                    Log.d("HSN", "print" + String.valueOf(category_spinner.getSelectedIndex()));
                    Log.d("HSN", "spinner" + String.valueOf(niceSpinner.getSelectedIndex()));

                    // When quality is "All Qualities" the category spinner decides between
                    // category=All and a category id.
                    if (niceSpinner.getSelectedIndex() == 0) {
                        if (category_spinner.getSelectedIndex() == 0) {
                            url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[niceSpinner.getSelectedIndex()] + "&category=All";
                        } else {
                            url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[niceSpinner.getSelectedIndex()] + "&category=" + model.get(category_spinner.getSelectedIndex() - 1).getId();
                        }
                    } else {
                        url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&Print=" + printid[niceSpinner.getSelectedIndex()] + "&category=" + (category_spinner.getSelectedIndex() == 0 ? "All" : model.get(category_spinner.getSelectedIndex() - 1).getId());
                    }
                    searchQuery(url + "&limit=250");
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Item taps from the adapter arrive here with the item's position and a type flag; the
        // poster view is looked up in the tapped row and passed along.
        listener = new OnClick() {
            @Override
            public void onClick(View view, int Possition, String flag) {
                ImageView imageView = view.findViewById(R.id.movie_img);
                descriptionPage(imageView, Possition, flag);
            }
        };
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Searching is refused while placeholders are shown; a real query clears the list
                // and replaces it.
                if (!allvideo.isEmpty() && allvideo.get(0).getDownloadLink().contains("bigbuckbunny")){
                    Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();
                }else {
                    getSearchItem(query);
                }
                // Returning false leaves the search view to handle the submit itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Builds a title filter with the query between asterisks on the endpoint for the current Type.
     * The query is encoded first, so reserved characters such as & or # stay in the title.
     */
    private void getSearchItem(String query) {
        query = Uri.encode(query);
        viewall_progress.setVisibility(View.VISIBLE);
        allvideo.clear();
        // An unmatched Type leaves url at its previous value, so the last query is sent again with
        // the new limit.
        if (i.getStringExtra("Type").equals("Videos")) {
            url = "https://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&title=*" + query + "*";
        } else if (i.getStringExtra("Type").equals("Movies")) {
            url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&title=*" + query + "*";
        } else if (i.getStringExtra("Type").equals("Channel")) {
            url = "https://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&title=*" + query + "*";

        } else if (i.getStringExtra("Type").equals("music")) {
            url = "https://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&title=*" + query + "*";

        }
        searchQuery(url + "&limit=250");
    }
    /**
     * Opens the detail screen for the tapped item. The local Intent i shadows the activity's
     * launching intent inside each branch.
     */
    public void descriptionPage(ImageView image, int Possition, String flag) {
        if (flag.equals("Channel")) {
            Intent i = new Intent(getApplicationContext(), liveStraming.class);
            // The channel is stored in the local database under its id as text before the player
            // opens.
            database.addMediaData(new MediaBean(allvideo.get(Possition).getId(), allvideo.get(Possition).getVideoName(), allvideo.get(Possition).getImgUrl(), allvideo.get(Possition).getDownloadLink(), allvideo.get(Possition).getMaincategory(), allvideo.get(Possition).getViews(), allvideo.get(Possition).getDownload()), String.valueOf(allvideo.get(Possition).getId()));
            i.putExtra("channelid", allvideo.get(Possition).getId());
            i.putExtra("url", allvideo.get(Possition).getDownloadLink());
            i.putExtra("videoname",allvideo.get(Possition).getVideoName());
            Log.d("HSN",i.getStringExtra("videoname"));
            startActivity(i);
        } else if (flag.equals("Music")) {
            // Sends a view-count request for the track; its response is only logged.
            update_Click("https://api.streamhub.example/public/api/v1/music/views/" + allvideo.get(Possition).getId());
            Intent i = new Intent(this, MusicDes.class);
            database.addMediaData(new MediaBean(allvideo.get(Possition).getId(), allvideo.get(Possition).getVideoName(), allvideo.get(Possition).getImgUrl(), allvideo.get(Possition).getDownloadLink(), allvideo.get(Possition).getMaincategory(), allvideo.get(Possition).getViews(), allvideo.get(Possition).getDownload(), allvideo.get(Possition).getDescritption()), String.valueOf(allvideo.get(Possition).getId()));
            // The detail screen reads the chosen item from the Videomodel singleton, so it must be
            // set before startActivity.
            Videomodel.getInstance().setResouceModel(allvideo.get(Possition));
            startActivity(i);
        } else {
            Intent i = new Intent(this, VideoDetail.class);
            // The type flag travels under the "HSN" extra so VideoDetail can tell movies from
            // videos.
            i.putExtra("HSN", flag);
            Videomodel.getInstance().setResouceModel(allvideo.get(Possition));
            startActivity(i);
        }
    }
    private void initializeView() {
        this.database = new DatabaseAdapter(this.getApplicationContext());
        //Moview Print ID for getting output
        printid = new String[]{"all", "CAM", "Screener", "TS", "WebRip", "Master", "HDRip", "BRRip"};
        niceSpinner = findViewById(R.id.nice_spinner);
        category_spinner = findViewById(R.id.quatlity_spinner);
        viewall_list = findViewById(R.id.viewall_list);
        selection_layout = findViewById(R.id.selection_layout);
        viewall_progress = findViewById(R.id.viewall_progress);
        searchView = findViewById(R.id.search_view);
        allvideo = new ArrayList<>();
        quality = new ArrayList<>();
        category = new ArrayList<>();
        quality.add("All Qualities");
        quality.add("Cam");
        quality.add("Screener");
        quality.add("TS");
        quality.add("WebRip");
        quality.add("Master");
        quality.add("HDRip");
        quality.add("BRRip");

        category.add("All Categories");
        category.add("Bollywood");
        category.add("Cartoon");
        category.add("Documentaries");
        category.add("Dual Audio");
        category.add("Hollywood");
        category.add("Indian TV Shows");
        category.add("Kids Movies");
        category.add("Lollywood");
        category.add("Pakistani Tv Shows");
        category.add("Punjabi Movies");
        category.add("Stage Shows");
        category.add("Tamil Movies");
        category.add("TV Shows");
        category.add("Wrestling");
        // With no categories the category spinner is hidden, and its selected index is never set
        // by the user.
        if(model.size()>0){
            List<SliderModel> dataset = new LinkedList<>(this.model);
            List<String>name=new ArrayList<>();
            name.add("All Categories");
            for (int q=0;q<dataset.size();q++){
                name.add(dataset.get(q).getTitle());
            }
            category_spinner.attachDataSource(name);
        }else {
            category_spinner.setVisibility(View.GONE);
        }

        List<String> dataset = new LinkedList<>(this.quality);
        niceSpinner.attachDataSource(dataset);
        // GridLayoutManager extends LinearLayoutManager, which is why the scroll listener can cast
        // it to read visible positions.
        viewall_list.setLayoutManager(new GridLayoutManager(this,3));
        viewall_list.setItemAnimator(new DefaultItemAnimator());
        viewall_list.setHasFixedSize(true);
        viewall_list.setNestedScrollingEnabled(false);
        viewall_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                myLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = myLayoutManager.findLastVisibleItemPosition();
                // Loads more once the last visible position is within nine of the end. With 250
                // items, position 241 gives 250 >= 250, so the next page is requested while about
                // three rows remain.
                boolean loadMore = lastVisibleItemPosition + 9>= totalItemCount;
                myLayoutManager.findFirstVisibleItemPosition();
                if (totalItemCount > 0) {
                    if (loadMore) {
                        //see if the dataAdapter isupdating or not
                        if (!isupdating) {
                            // The text "null" means there is no further page, so nothing is
                            // requested.
                            if (nextlink.equals("null")) {
                            } else {
                                //its time to load more
                                isupdating = true;
                                viewall_progress.setVisibility(View.VISIBLE);
                                update(nextlink);
                            }
                        }
                    }
                }
                Log.d("POS", String.valueOf(totalItemCount));
                Log.d("POS", String.valueOf(lastVisibleItemPosition));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The quality and category spinners apply only to movies, so their row is hidden for other
        // types.
        if (!i.getStringExtra("Type").equals("Movies")) {
            selection_layout.setVisibility(View.GONE);
        }
    }
    /**
     * First query for the screen: newest items first for the current Type, up to 250, with no
     * filter.
     */
    private void getVideo() {
        if (this.i.getStringExtra("Type").equals("Videos")) {
            url = "https://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc";
        } else if (this.i.getStringExtra("Type").equals("Movies")) {
            url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc";
        } else if (this.i.getStringExtra("Type").equals("Channel")) {
            url = "https://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc";
        } else if (this.i.getStringExtra("Type").equals("music")) {
            url = "https://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc";
        }
        searchQuery(url + "&limit=250");
    }

    /**
     * Fetches the next page and appends it to allvideo. The existing adapter is only notified, so
     * the list must be the same object the adapter holds.
     */
    private void update(String url) {
        Requests.createDataFetchRequest(this.getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A page asked for before a new filter or search belongs to the old query.
                if (!url.equals(nextlink)) {
                    isupdating = false;
                    return;
                }
                try {
                    List<Videomodel> newitem = new ArrayList<>();
                    if (i.getStringExtra("Type").equals("Movies")) {
                        newitem = JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("Videos")) {
                        newitem = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("Channel")) {
                        newitem = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("music")) {
                        newitem = JSON.getMusicBeanListFromJSONArrayAlbum(JSON.getMovieJSON(response));
                    }
                    // Without "links" nextlink keeps its old value.
                    if (response.has("links")) {
                        JSONObject link = response.getJSONObject("links");
                        nextlink = link.getString("next");
                    }
                    allvideo.addAll(newitem);
                    adapter.notifyDataSetChanged();
                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    isupdating = false;
                    viewall_progress.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                isupdating = false;
                viewall_progress.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Runs a fresh query and replaces the grid's contents. Spaces are encoded as %20 because the
     * title search can contain them.
     */
    private void searchQuery(String url) {
        // The filter and search callers have just cleared allvideo, so the grid drops its rows.
        if (adapter != null) adapter.notifyDataSetChanged();
        url = url.replaceAll(" ", "%20");
        Requests.createDataFetchRequest(this.getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (i.getStringExtra("Type").equals("Movies")) {
                        // Assigns a new list instead of filling the old one. The adapter is
                        // therefore rebuilt below, and paging via update then appends to this new
                        // list.
                        allvideo = JSON.getallMovieBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("Videos")) {
                        allvideo = JSON.getVideoBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("Channel")) {
                        allvideo = JSON.getChannelBeanListFromJSONArray(JSON.getMovieJSON(response));
                    } else if (i.getStringExtra("Type").equals("music")) {
                        allvideo = JSON.getMusicBeanListFromJSONArrayAlbum(JSON.getMovieJSON(response));
                    }
                    if (response.has("links")) {
                        JSONObject link = response.getJSONObject("links");
                        nextlink = link.getString("next");
                    }
                    viewall_progress.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty result, including one left empty by a JSON failure after the caller
                // cleared the list, shows "No result found" and keeps the old adapter.
                if (allvideo.size() != 0) {
                    adapter = new ViewAllAdapter(getApplicationContext(), allvideo, listener);
                    viewall_list.setAdapter(adapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();
                }
                viewall_progress.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
                viewall_progress.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "something get wrong try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Movies get one menu layout and other types another; both must contain action_search, which
     * is tied to the search view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        if (i.getStringExtra("Type").equals("Movies")) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
        } else {
            getMenuInflater().inflate(R.menu.video_menu, menu);
        }
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation. For non-movie types it appends "ALL" plus one item per
        // category title, once per activity because of menuclick.
        if (!menuclick) {
            if (!i.getStringExtra("Type").equals("Movies")) {
                menu.add("ALL");
                for (int s = 0; s < model.size(); s++) {
                    menu.add(model.get(s).getTitle());
                }
            }
            menuclick = true;
        }
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including those from the inflated layouts, lands here. Placeholder data
        // blocks filtering.
        if (!allvideo.isEmpty() && allvideo.get(0).getDownloadLink().contains("bigbuckbunny")){
            Toast.makeText(getApplicationContext(), "No result found", Toast.LENGTH_SHORT).show();

        }else {
            allvideo.clear();
            if (i.getStringExtra("Type").equals("Videos")) {
                // The loop scans the categories for an item whose title matches the tapped title.
                // For example, tapping "ALL" gives category=All, and tapping a title equal to
                // model.get(2).getTitle() gives that entry's id. With no match, url keeps its
                // previous value.
                for (int q = 0; q < model.size(); q++) {
                    if (item.getTitle().equals("ALL")) {
                        url = "https://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&category=All";
                    } else if (model.get(q).getTitle().equals(item.getTitle().toString())) {
                        url = "https://api.streamhub.example/public/api/v1/videos?includes=categories&order_by=adate,desc|id,desc&category=" + model.get(q).getId();
                    }
                }

            } else if (i.getStringExtra("Type").equals("Movies")) {
                // Movies filter by genre, using the menu title text directly.
                url = "https://api.streamhub.example/public/api/v1/movies?includes=categories,mirrors&order_by=adate,desc|id,desc&genre=" + item.getTitle();
            } else if (i.getStringExtra("Type").equals("Channel")) {
                Log.d("idenx", item.getTitle().toString());
                for (int q = 0; q < model.size(); q++) {
                    if (item.getTitle().equals("ALL")) {
                        url = "https://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&category=All";
                    } else if (model.get(q).getTitle().equals(item.getTitle().toString())) {
                        url = "https://api.streamhub.example/public/api/v1/channels?includes=categories&order_by=adate,desc|id,desc&category=" + model.get(q).getId();
                    }
                }
            } else {
                Log.d("idenx", item.getTitle().toString());
                for (int q = 0; q < model.size(); q++) {
                    if (item.getTitle().equals("ALL")) {
                        url = "https://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&category=All";
                    } else if (model.get(q).getTitle().equals(item.getTitle().toString())) {
                        url = "https://api.streamhub.example/public/api/v1/music?includes=categories,mirrors&order_by=adate,desc|id,desc&category=" + model.get(q).getId();
                        // For music the scan stops at the first title match.
                        break;

                    }
                }

            }
            viewall_progress.setVisibility(View.VISIBLE);
            // The chosen filter replaces the list through searchQuery.
            searchQuery(url + "&limit=250");

        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Sends a request through the cached fetch helper and only logs the result. Here it records a
     * music view count, and spaces in the address are encoded first.
     */
    private void update_Click(String url) {
        url = url.replaceAll(" ", "%20");
        Requests.createCacheDataFetchRequest(this.getApplicationContext(), url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("Response", String.valueOf(response));

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("HSN", "", error);
            }
        });

    }


}
