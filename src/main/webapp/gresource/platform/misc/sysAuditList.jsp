<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">操作 <input name="opName"> 执行人 <input name="executor"> URL <input name="requestUri"> <button>查询</button></form>
<form onsubmit="gDel('del','ids');return false"><g:button type="submit" alias="sysAuditDel">删除</g:button></form>
<table class="glist" data-url="getlist" data-key="auditId" data-cols="opName:操作,operateType:类型,executor:执行人,exeTime:时间,requestUri:URL" data-ops="get:详情"></table>
</body></html>
