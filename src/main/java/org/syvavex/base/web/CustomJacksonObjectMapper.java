/*
 * Jackson object mapper whose serializer factory writes values whose class is exactly
 * java.util.Date with CustDateTimeJsonSerializer, leaving other types to default serializers.
 */
package org.syvavex.base.web;

import java.util.Date;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.ser.CustomSerializerFactory;

public class CustomJacksonObjectMapper extends ObjectMapper{
    
    
    public CustomJacksonObjectMapper()
    {
        //Date 使用自定义序列化器
        CustomSerializerFactory serializerFactory = new CustomSerializerFactory();
        serializerFactory.addSpecificMapping(Date.class, new CustDateTimeJsonSerializer());
        this.setSerializerFactory(serializerFactory);
    }
}
