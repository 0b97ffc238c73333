<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">维度名称 <input name="demName"> <button>查询</button></form>
<form action="edit" style="display:inline"><g:button type="submit" alias="demensionAdd">添加</g:button></form>
<form onsubmit="gDel('del','demIds');return false" style="display:inline"><g:button type="submit" alias="demensionDel">删除</g:button></form>
<table class="glist" data-url="getList" data-key="demId" data-cols="demName:维度名称" data-ops="get:详情,edit:编辑"></table>
</body></html>
