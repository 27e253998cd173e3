/*
 * The picker screen of the city-picker module (com.example.citypicker), whose activity is missing
 * from the tree: hot cities on top, then every city under the first letter of its pinyin. A tap
 * returns the city's name (without "市") as "picked_city" with RESULT_OK.
 */
package com.example.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrotix.ruex.R;
import com.example.citypicker.utils.PinyinUtils;
import com.example.citypicker.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CityPickerActivity extends AppCompatActivity {
    /**
     * The extra under which the picked name returns to the caller.
     */
    public static final String KEY_PICKED_CITY = "picked_city";

    /** The cities the module knows: name and pinyin. */
    private static final String[][] CITIES = {
            {"北京", "beijing"}, {"长沙", "changsha"}, {"成都", "chengdu"}, {"重庆", "chongqing"},
            {"大连", "dalian"}, {"福州", "fuzhou"}, {"广州", "guangzhou"}, {"哈尔滨", "haerbin"},
            {"杭州", "hangzhou"}, {"合肥", "hefei"}, {"济南", "jinan"}, {"开封", "kaifeng"},
            {"昆明", "kunming"}, {"洛阳", "luoyang"}, {"漯河", "luohe"}, {"南昌", "nanchang"},
            {"南京", "nanjing"}, {"青岛", "qingdao"}, {"上海", "shanghai"}, {"深圳", "shenzhen"},
            {"沈阳", "shenyang"}, {"石家庄", "shijiazhuang"}, {"苏州", "suzhou"}, {"太原", "taiyuan"},
            {"天津", "tianjin"}, {"武汉", "wuhan"}, {"西安", "xian"}, {"厦门", "xiamen"},
            {"许昌", "xuchang"}, {"郑州", "zhengzhou"}
    };
    /**
     * Shown in this order in the header grid; a tap returns the name at that index directly.
     */
    private static final List<String> HOT_CITIES = Arrays.asList("北京", "上海", "广州", "深圳", "杭州", "郑州");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cp_activity_city_list);
        // Back closes the screen without setting a result.
        findViewById(R.id.cp_back).setOnClickListener(v -> finish());

        // Inflated without a parent because the list attaches it as a header.
        View header = getLayoutInflater().inflate(R.layout.cp_view_hot_city, null);
        WrapHeightGridView hotGrid = header.findViewById(R.id.cp_hot_grid);
        hotGrid.setAdapter(new ArrayAdapter<>(this, R.layout.cp_item_hot_city, R.id.cp_hot_city_name, HOT_CITIES));
        hotGrid.setOnItemClickListener((parent, view, position, id) -> pick(HOT_CITIES.get(position)));

        // Copied into a separate list because a list from Arrays.asList is backed by its array, so
        // sorting it directly would reorder the static table.
        final List<String[]> cities = new ArrayList<>(Arrays.asList(CITIES));
        // Sorted by the pinyin string, not the Chinese name. Luohe comes before luoyang, and
        // xiamen before xian, because m sorts before n.
        Collections.sort(cities, (a, b) -> a[1].compareTo(b[1]));
        ListView list = findViewById(R.id.cp_city_list);
        // The header is not selectable and takes list position 0, so city positions are shifted by
        // one.
        list.addHeaderView(header, null, false);
        list.setAdapter(new CityListAdapter(cities));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition allows for the header and returns the city array for city rows.
            // The type check skips anything else, such as the header, whose data is null.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof String[]) {
                pick(((String[]) item)[0]);
            }
        });
    }

    /**
     * Sends the name back with RESULT_OK and closes the screen.
     */
    private void pick(String city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Cities in pinyin order; the first city of each letter shows the letter above it. */
    private class CityListAdapter extends BaseAdapter {
        private final List<String[]> cities;

        CityListAdapter(List<String[]> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows keep their old text and visibility, so both are set again below.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.cp_item_city_listview, parent, false);
            TextView letter = view.findViewById(R.id.cp_item_city_letter);
            TextView name = view.findViewById(R.id.cp_item_city_name);
            String current = PinyinUtils.getFirstLetter(cities.get(position)[1]);
            // The first row has no previous city, so its heading always shows.
            String previous = position > 0 ? PinyinUtils.getFirstLetter(cities.get(position - 1)[1]) : null;
            letter.setText(current);
            // The heading shows only where getFirstLetter gives a different value than it does for
            // the previous city.
            letter.setVisibility(current.equals(previous) ? View.GONE : View.VISIBLE);
            name.setText(cities.get(position)[0]);
            return view;
        }
    }
}
