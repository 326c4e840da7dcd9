/*
 * Checks that a Data parsed by Gson comes back field for field after being written to a Parcel and
 * read through Data.CREATOR, which is what ChannelsActivity relies on to keep its pages across
 * recreation.
 */
package com.norvilor.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * Builds one channel as single-quoted JSON, which Gson's lenient parsing accepts. Every value
     * carries n, and members is n times ten, so a field swapped with another field or another
     * channel fails its assertion.
     */
    private static String channel(int n) {
        return "{'_id':'id" + n + "','title':'title" + n + "','username':'user" + n + "','org_desc':'desc" + n
                + "','cat':'cat" + n + "','language':'lang" + n + "','created_on':'created" + n
                + "','updated_on':'updated" + n + "','logo':'logo" + n + "','members':" + n * 10 + "}";
    }

    @Test
    public void parcelGivesEveryFieldBack() {
        Data data = new Gson().fromJson("{'status':'ok','page':2,'itemCount':7,'channels':["
                + channel(1) + "," + channel(2) + "]}", Data.class);
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewinds the parcel, since reading starts from the current position, which is at the end
        // after writing.
        parcel.setDataPosition(0);
        Data back = Data.CREATOR.createFromParcel(parcel);

        assertEquals("ok", back.status);
        assertEquals(2, back.page);
        assertEquals(7, back.itemCount);
        assertEquals(2, back.channels.size());
        // Channels must come back in their order: index n - 1 holds channel n.
        for (int n = 1; n <= 2; n++) {
            Data.Channel channel = back.channels.get(n - 1);
            assertEquals("id" + n, channel.id);
            assertEquals("title" + n, channel.title);
            assertEquals("user" + n, channel.username);
            assertEquals("desc" + n, channel.orgDesc);
            assertEquals("cat" + n, channel.cat);
            assertEquals("lang" + n, channel.language);
            assertEquals("created" + n, channel.createdOn);
            assertEquals("updated" + n, channel.updatedOn);
            assertEquals("logo" + n, channel.logo);
            assertEquals(n * 10, channel.members);
        }
    }
}
