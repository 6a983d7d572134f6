package com.ixdezo.hbywmapp.bean;

import com.ixdezo.hbywmapp.utils.HXYBCalendarArgs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the economic calendar list (news/calendar/list): the "data" array of the answer, one
 * CalendarData per entry.
 */
public class HXYBCalendarDataParseNew {

    /** The entries of the answer; none when it is not JSON or has no "data" array. No caller passes args. */
    public List<CalendarData> parse(String json, HXYBCalendarArgs args) {
        List<CalendarData> list = new ArrayList<>();
        JSONArray data = null;
        try {
            data = new JSONObject(json).optJSONArray("data");
        } catch (Exception ignored) {
        }
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) continue;
            CalendarData model = new CalendarData();
            model.type = item.optInt("type");
            model.time = item.optString("time");
            model.importanceLevel = item.optInt("importanceLevel");
            model.country = item.optString("country");
            model.title = item.optString("title");
            model.name = item.optString("name");
            model.region = item.optString("region");
            model.lastValue = item.optString("lastValue");
            model.predictValue = item.optString("predictValue");
            model.value = item.optString("value");
            model.content = item.optString("content");
            list.add(model);
        }
        return list;
    }

    /** One calendar entry: a figure (type 1), an event (2) or a market holiday (3), as the filter's types. */
    public static class CalendarData {
        public int type;
        public String time;
        public int importanceLevel;
        public String country;
        public String title;
        public String name;
        public String region;
        public String lastValue;
        public String predictValue;
        public String value;
        public String content;

        public boolean isFinanceData() {
            return HXYBCalendarArgs.TYPE_DATA.equals(String.valueOf(type));
        }

        public boolean isFinanceEvent() {
            return HXYBCalendarArgs.TYPE_EVENT.equals(String.valueOf(type));
        }

        public boolean isFinanceVacation() {
            return HXYBCalendarArgs.TYPE_VACATION.equals(String.valueOf(type));
        }
    }
}
