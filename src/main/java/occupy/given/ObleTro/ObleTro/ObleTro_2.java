package occupy.given.ObleTro.ObleTro;

import com.base.libs.DataItemDetail;

/** Told when a row of a list is clicked: its position and its data. */
public interface ObleTro_2 {
    void onClick(int position, DataItemDetail item);
}
